/*
 * Backs a list widget with an ordered list of AbstractDto rows. getView reuses a recycled view
 * unless its Integer tag disagrees with the row's tag value, lets the row bind itself, and then
 * notifies the listener when the last position is drawn.
 */
package it.app3.android.ut.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class DtoAdapter extends BaseAdapter {

  protected final ArrayList dtos;
  protected final Context context;
  protected OnLastItemListener listener;

  public DtoAdapter(Context context) {
    this.context = context;
    dtos = new ArrayList();
  }

  public void clear() {
    dtos.clear();
  }

  public void add(AbstractDto dto) {
    dtos.add(dto);
  }

  public int getCount() {
    return dtos.size();
  }

  public Object getItem(int position) {
    return dtos.get(position);
  }

  public long getItemId(int position) {
    AbstractDto dto = (AbstractDto) dtos.get(position);
    return dto.getItemId();
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    AbstractDto dto = (AbstractDto) dtos.get(position);

    View createdView = convertView;
    if (createdView == null) {
      createdView = dto.newView(context, this);
    } else {
      Object tag = createdView.getTag();
      // A recycled view with no tag, or a non-Integer tag, is reused as is; only an Integer tag
      // that differs forces a new view, e.g. a view tagged 1 offered to a row whose getTagValue
      // returns 0.
      if (tag != null && tag instanceof Integer
          && ((Integer) tag).intValue() != dto.getTagValue()) {
        createdView = dto.newView(context, this);
      }
    }

    dto.bindView(context, createdView, this);

    // Runs on every getView call for the last position, so the listener can fire more than once
    // for the same row.
    if (position == getCount() - 1 && listener != null) {
      listener.onLastItemShown();
    }

    return createdView;
  }
}
