// Stand-in for the Giphy SDK's picker dialog: lists the GIFs held by Giphy.media and hands the chosen one to the listener.
package com.giphy.sdk.ui.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.Giphy;

public class GiphyDialogFragment extends DialogFragment {
  public interface GifSelectionListener {
    void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

    void onDismissed(GPHContentType selectedContentType);

    void didSearchTerm(String term);
  }

  private GifSelectionListener gifSelectionListener;

  public static GiphyDialogFragment newInstance() { return new GiphyDialogFragment(); }

  public GifSelectionListener getGifSelectionListener() { return gifSelectionListener; }

  public void setGifSelectionListener(GifSelectionListener l) { gifSelectionListener = l; }

  @Override public Dialog onCreateDialog(Bundle state) {
    String[] ids = new String[Giphy.media.size()];
    for (int i = 0; i < ids.length; i++) ids[i] = Giphy.media.get(i).getId();
    // Rows show only the ids in Giphy.media, and a pick passes a null search term; the Giphy SDK's
    // picker searches Giphy online instead.
    return new AlertDialog.Builder(requireContext()).setItems(ids, (d, i) -> {
      if (gifSelectionListener != null) gifSelectionListener.onGifSelected(Giphy.media.get(i), null, GPHContentType.gif);
    }).create();
  }

  @Override public void onDismiss(DialogInterface d) {
    super.onDismiss(d);
    if (gifSelectionListener != null) gifSelectionListener.onDismissed(GPHContentType.gif);
  }
}
