/*
 * Lists open-source license entries, read from string resources, in a vertical RecyclerView.
 * onCreate looks up as many as twelve sets of title, content and link strings by numbered resource
 * name, wraps each complete set in an OsLicense and hands the list to LicenseAdapter. The adapter
 * draws the first row with a header layout and every later row with the regular item layout.
 */
package kr.co.taltador.ver1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.dalrino.april7base.controls.CustomFontTextView;
import kr.co.dalrino.buddy.R;
import kr.co.taltador.ver1.model.OsLicense;

import client.core.main.app.base.BaseActivity;
import client.core.main.app.binding.LicenseBinding;
import client.core.main.app.binding.LicenseHeaderItemBinding;
import client.core.main.app.binding.LicenseItemBinding;

public class LicenseActivity extends BaseActivity<LicenseBinding> {
    public LicenseAdapter adapter;
    /**
     * Shared with the adapter by reference, so both see the same entries.
     */
    public ArrayList<OsLicense> licenses = new ArrayList<>();

    public String getScreenName() {
        return "오픈소스 라이센스";
    }

    public int getLayoutId() {
        return R.layout.activity_license;
    }

    public void setupToolbar(Toolbar toolbar, CustomFontTextView tvBack, CustomFontTextView tvTitle) {
        this.setBackEnabled(true);
        this.setTitleText("오픈소스 라이센스");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);

        licenses.clear();


        // 라이센스 항목 등록
        for (int i = 0; i < 12; i++) {
            // getIdentifier returns 0 for a missing name and getString(0) then throws, so an index
            // with any of its three strings missing is skipped while later indexes are still added
            // in order.
            try {
                String pkg = this.getPackageName();
                final int titleId = this.getResources().getIdentifier("open_source_lisence_title_" + i, "string", pkg);
                final int contentId = this.getResources().getIdentifier("open_source_lisence_content_" + i, "string", pkg);
                final int linkId = this.getResources().getIdentifier("open_source_lisence_link_" + i, "string", pkg);

                String title = this.getResources().getString(titleId);
                String content = this.getResources().getString(contentId);
                String link = this.getResources().getString(linkId);
                licenses.add(new OsLicense(title, content, link));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is already filled here, so the adapter starts with every loaded entry.
        adapter = new LicenseAdapter(licenses);
        binding.rvLi.setAdapter(adapter);
        binding.rvLi.setHasFixedSize(true);
        binding.rvLi.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLi.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();
    }

    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Picks the layout by position alone: position 0 is the header whatever entry sits there, and
     * every other position is a regular row; both bind the same OsLicense type.
     */
    public class LicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<OsLicense> items;

        public LicenseAdapter(ArrayList<OsLicense> items) {
            this.items = items;
        }


        @Override
        public int getItemCount() {
            if (items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            // The holder's class, fixed by onCreateViewHolder from the view type, decides which
            // binding is filled; both read items at the same position.
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                final OsLicense vo = items.get(position);
                vh.binding.setItem(vo);
            } else {
                ItemViewHolder vh = (ItemViewHolder) holder;
                final OsLicense vo = items.get(position);
                vh.binding.setItem(vo);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // view type 2 is the header row, 1 a regular license row
            if (viewType == 2) {
                LicenseHeaderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_license_header_item, parent, false);
                return new HeaderViewHolder(binding);
            } else {
                LicenseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_license_item, parent, false);
                return new ItemViewHolder(binding);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is a header, so a one-entry list shows just a header row.
            if (position == 0) return 2;
            else return 1;
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can set the item without looking up views again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LicenseItemBinding binding;

        public ItemViewHolder(LicenseItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }

    /**
     * Same shape as ItemViewHolder, but for the header layout's binding.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LicenseHeaderItemBinding binding;

        public HeaderViewHolder(LicenseHeaderItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }
}
