/*
 * Loads an image by URL through the Fresco pipeline, keeps a copy of the decoded bitmap, and
 * reports completion on the shared handler's thread. The pipeline's success and failure callbacks
 * go through fireResult, and so does an empty URL. fireResult runs a zero-delay DelayedCommand
 * whose listener sets errorCode to 0 or -1, shows the bitmap in the optional ImageView, and calls
 * Fire. cancel sets a flag that is checked both before and after that hop, so Fire is skipped once
 * it is set.
 */
package app.pattern;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LoadFrescoImageCommand extends SimpleCommand {
    public String url;
    public ImageView imageView;
    public Bitmap resultBitmap;

    public DelayedCommand command;

    public boolean isCancelled;
    public ImageRequest request;

    public LoadFrescoImageCommand(String url) {
        this.url = url;
    }

    /**
     * Shows defaultResId at once as a placeholder; a null imageView is never stored, so the result
     * updates no view.
     */
    public LoadFrescoImageCommand(String url, ImageView imageView, int defaultResId) {
        this.url = url;

        if(imageView != null) {
            this.imageView = imageView;
            imageView.setImageResource(defaultResId);
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;

        // Only a pending hop can be dropped here; a pipeline callback that arrives later still
        // reaches fireResult, which returns early on the flag.
        if(command != null) {
            command.cancel();
            command = null;
        }
    }

    @Override
    public void execute() {
        if(url == null || url.length() == 0) {
            // 이미지 URL 정보 미지정. 처리 안함
            fireResult();
            return;
        }

        request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();

        // CallerThreadExecutor runs the callbacks on the thread that delivers the result, so
        // fireResult routes completion through the handler before the view is touched.
        Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(
            new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    try {
                        // A null bitmap or a failed copy throws and is swallowed, which leaves
                        // resultBitmap null, so the listener later sets errorCode to -1.
                        resultBitmap = bitmap.copy(bitmap.getConfig(), false);

                    } catch (java.lang.Throwable throwable) {
                    }
                    fireResult();
                }
                @Override
                public void onFailureImpl(DataSource dataSource) {
                    fireResult();
                }
            }, CallerThreadExecutor.getInstance());
    }

    /**
     * 결과를 메시지 루프를 통해 처리하기 위한 명령
     */
    public void fireResult() {
        if(isCancelled) {
            // 한번 캔슬 되었으면, 결과 처리 무시
            return;
        }

        command = new DelayedCommand(0);
        command.setOnCommandResult(new OnCommandCompletedListener() {
            @Override
            public void onCommandCompleted(Command finished) {
                if(isCancelled) {
                    // 한번 캔슬 되었으면, 결과 처리 무시
                    return;
                }

                if(resultBitmap != null) {
                    errorCode = 0;
                    // A view without a parent is left unchanged, while errorCode stays 0 because
                    // the bitmap itself was loaded.
                    if(imageView != null && imageView.getParent() != null) {
                        imageView.setImageBitmap(resultBitmap);
                    }

                } else {
                    errorCode = -1; // 실패 에러.
                }
                Fire();
            }
        });
        command.execute();
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }
}
