/*
 * Shows the server's notice list as expandable rows. onCreate calls loadNotices, which shows a
 * progress dialog and sends a tag-1 JSONCommand to the "etc/notice" endpoint; onCommandCompleted
 * receives the reply. On failure it offers retry or exit. On success it rebuilds the shared
 * notices list and saves the session's last notice serial to preferences. It then sets RESULT_OK
 * and attaches a NoticeAdapter that reads the same list, while each row's header click is handled
 * by NoticeRowClickListener.
 */
package kr.co.taltador.ver1;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pattern.Command;
import app.pattern.JSONCommand;

import common.util.DialogHelper;
import common.util.JsonHelper;
import common.util.AppLog;

import java.util.ArrayList;
import java.util.HashSet;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.model.Notice;

import buddy.app.core.ui.NoticeRowClickListener;
import buddy.app.core.ui.base.BaseActivity;
import buddy.app.core.ui.databinding.ActivityNoticeBinding;
import buddy.app.core.ui.databinding.RowNoticeItemBinding;
import buddy.app.core.ui.util.ApiUrlBuilder;
import buddy.app.core.ui.util.AppSession;
import buddy.app.core.ui.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity<ActivityNoticeBinding> implements Command.OnCommandCompletedListener {

    public static final int TAG_NONE = 0;
    public NoticeAdapter adapter;

    public ArrayList<Notice> notices = new ArrayList<>();
    public HashSet<Long> seenNoticeIds = new HashSet<>();

    @Override
    public String getScreenName() {
        return "공지사항";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void setupToolbar(Toolbar _toolbar, CustomFontTextView tvToolbarTitle, CustomFontTextView tvToolbarProfileName) {
        setHomeAsUpEnabled(true);
        setToolbarTitleRes(R.string.text_notice);
    }

    /**
     * Every call sends a fresh request, including retries from the error dialog; the progress
     * dialog shown here is hidden at the start of onCommandCompleted.
     */
    public final void loadNotices() {
        String description = getString(R.string.text_loading);
        DialogHelper.showProgress(this, false);
        JSONCommand cmd = new JSONCommand(this, ApiUrlBuilder.buildUrl("etc/notice"));
        // Tag 1 marks this as the list request; onCommandCompleted stops early only for tag 2, so
        // tag-1 replies go on to parsing.
        cmd.setTag(1);
        cmd.setOnCommandResult(this);
        cmd.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setLifecycleOwner(this);

        loadNotices();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCommandCompleted(Command _command) {
        DialogHelper.hideProgress();

        // The progress dialog is already hidden at this point, so a tag-2 command closes it and
        // changes nothing else.
        if (_command.getTag() == 2) return;
        final JSONCommand command = (JSONCommand) _command;
        // A nonzero error code shows the server's message with two choices: retry, which calls
        // loadNotices again and repeats this whole cycle, or exit, which finishes the activity.
        if (_command.getErrorCode() != 0) {
            DialogHelper.showConfirm(this, "",
                    command.getErrorMsg(),
                    ApiUrlBuilder.getResString(R.string.text_retry),
                    ApiUrlBuilder.getResString(R.string.text_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadNotices();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            return;
        }

        JSONArray jArrayNoticeList = JsonHelper.getArray(command.getBody(), "notice");                                 // 공지사항 데이터
        // Clearing first means a second successful load replaces the rows instead of appending
        // duplicates.
        notices.clear();
        for (int i = 0; i < jArrayNoticeList.length(); i++) {
            JSONObject jNotice = JsonHelper.getObjectAt(jArrayNoticeList, i);
            // A notice with no "idx" gets id 0, and the final false starts every row collapsed, so
            // the adapter hides its content until the header is clicked.
            Notice notice = new Notice(
                    JsonHelper.getLong(jNotice, "idx", 0l),
                    JsonHelper.getString(jNotice, "title"),
                    JsonHelper.getString(jNotice, "content"),
                    JsonHelper.getString(jNotice, "date"),
                    false
            );
            notices.add(notice);
        }

        // 마지막으로 본 공지 번호를 저장해 새 공지 표시를 초기화
        UserSession userSession = UserSession.getInstance();
        AppLog.debug("Buddy_Comm", "resetNewNotice lastNoticeSerial = " + userSession.lastNoticeSerial);
        // The current session value is written under the "lastNoticeSerial" key after every
        // successful load, including one that returns no notices.
        JsonHelper.putLong(AppSession.getInstance().preferences, "lastNoticeSerial", userSession.lastNoticeSerial);

        // The result is set before any row is drawn, so the caller sees RESULT_OK once a load has
        // succeeded, even if the user leaves right after.
        setResult(Activity.RESULT_OK);

        if (notices != null) {
            LinearLayout llEmptyText = findViewById(R.id.layoutEmpty);
            // The adapter is given the activity's own list object, not a copy, so both read the
            // same Notice instances; each successful load builds a new adapter and layout manager.
            adapter = new NoticeAdapter(notices);
            binding.recyclerViewNotice.setAdapter(adapter);
            binding.recyclerViewNotice.setHasFixedSize(true);
            binding.recyclerViewNotice.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerViewNotice.setItemAnimator(new DefaultItemAnimator());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the row binding so onBindViewHolder and the row click listener can reach the title,
     * content, date, arrow and header views.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public RowNoticeItemBinding binding;
        public NoticeViewHolder(RowNoticeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Binds each Notice to a row; expanded or collapsed state lives in the Notice itself, not in
     * the view, so it survives row recycling.
     */
    public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<Notice> notices;

        public NoticeAdapter(ArrayList<Notice> _items) {
            notices = _items;
        }

        @Override
        public int getItemCount() {
            if (notices.isEmpty()) {
                return 0;
            } else {
                return notices.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns NoticeViewHolder.
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            final Notice notice = notices.get(position);
            noticeHolder.binding.tvTitle.setText(notice.title);
            // isExpanded drives three views at once: the selected state of title and arrow and
            // whether the content is shown, so a collapsed notice shows only title and date.
            noticeHolder.binding.tvTitle.setSelected(notice.isExpanded);
            noticeHolder.binding.tvContent.setText(notice.content);
            noticeHolder.binding.tvDate.setText(notice.date);
            noticeHolder.binding.tvContent.setVisibility(notice.isExpanded ? View.VISIBLE : View.GONE);
            noticeHolder.binding.ivArrow.setSelected(notice.isExpanded);
            // A new listener is set on every bind so it always refers to the notice now shown in
            // this recycled holder.
            noticeHolder.binding.layoutHeader.setOnClickListener(new NoticeRowClickListener(noticeHolder, notice));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            NoticeViewHolder new_ = new NoticeViewHolder(RowNoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            return new_;
        }
    }
}
