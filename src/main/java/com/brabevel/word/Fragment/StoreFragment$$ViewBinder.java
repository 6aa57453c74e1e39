/*
 * Binds StoreFragment's title bar and grid view by id into its fields for ButterKnife, with no
 * click listeners. unbind sets both fields back to null, and a missing id makes findRequiredView
 * fail with the quoted field description.
 */
package com.brabevel.word.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.<TitleBarView>castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.<GridView>castView(view, R.id.id_gridview, "field 'mIdGridview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
  }
}
