/*
 * Base for rows shown by DtoAdapter: a subclass wraps one model item, creates its row view in
 * newView and fills it in bindView each time the row is drawn.
 */
package it.app3.android.ut.adapter;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public abstract class AbstractDto implements Serializable {

	private static final long serialVersionUID = -8778252302183746360L;
	protected AbstractModel item;

	public AbstractDto(AbstractModel item) {
		this.item = item;
	}

	public abstract View newView(Context context, DtoAdapter adapter);

	public AbstractModel getItem() {
		return item;
	}

	public abstract void bindView(Context context, View view, DtoAdapter adapter);

	public abstract int getItemId();

	/**
	 * Defaults to zero; DtoAdapter rebuilds a recycled view whose Integer tag differs from this
	 * value.
	 */
	public int getTagValue() {
		return 0;
	}
}
