/*
 * Connects JuZiActivity's title bar and list view fields to the views with those ids inside the
 * given source, and nulls both fields on unbind so the activity stops referencing the views.
 */
package com.brabevel.word.MyActivity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brabevel.word.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class JuZiActivity$$ViewBinder<T extends JuZiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
  }
}
