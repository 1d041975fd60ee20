/*
 * Fixes the setup order for every screen: onCreate sets the layout from getLayoutResId, then calls
 * initViews, setListener and initData, so a subclass can attach listeners to views and adapters it
 * created in initViews.
 */
package com.valnotix.notebook.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void setListener();

    protected abstract void initData();
}
