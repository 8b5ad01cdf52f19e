/*
 * Shows a search screen: onCreate inflates the layout, binds the view fields, and hides the
 * progress bar. A tap on back closes the activity. A tap on go-search hides the soft keyboard and
 * opens a DialogSearch, and when that dialog is dismissed the empty-data hint is shown.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.as_search)
    EditText asSearch;
    @BindView(R.id.as_recycle)
    RecyclerView asRecycle;
    @BindView(R.id.as_fresh)
    SmartRefreshLayout asFresh;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.as_data_null)
    TextView asDataNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // This must follow setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * One handler serves both ids and branches on the clicked view's id.
     */
    @OnClick({R.id.as_back, R.id.as_go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.as_back:
                finish();
                break;
            case R.id.as_go_search:
                InputMethodManager manger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the clicked view's window token; HIDE_NOT_ALWAYS keeps the keyboard open
                // only if it was shown with SHOW_FORCED.
                manger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                DialogSearch dialogSearch = new DialogSearch(SearchActivity.this);
                dialogSearch.show();
                // Drops any pending input composition and focus from the search box, so the box
                // does not keep keyboard focus while the dialog is up.
                asSearch.clearComposingText();
                asSearch.clearFocus();

                // The listener is attached after show() and runs on every dismissal of this
                // dialog, however it happens; the hint is never hidden again in this class.
                dialogSearch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // 显示数据为空提示
                        asDataNull.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }
}
