package com.norlemex.estore.module.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.norlemex.estore.R;

/**
 * A screen with the toolbar of include_toolbar: its title comes from setToolbarTitle, its back
 * arrow goes back.
 */
public abstract class ToolbarActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.tv_title)
    protected TextView tv_title;

    protected abstract String setToolbarTitle();

    @Override
    protected void initView() {
        tv_title.setText(setToolbarTitle());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
