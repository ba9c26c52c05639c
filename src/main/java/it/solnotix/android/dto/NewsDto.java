/*
 * Adapts one News item to a list row for a DtoAdapter: newView inflates the event row layout, and
 * bindView fills its title and date text views from the wrapped News. The adapter is expected to
 * call newView to create a row and then bindView to fill it, so bindView relies on the view ids
 * found in that layout.
 */
package it.solnotix.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import it.app3.android.ut.adapter.AbstractDto;
import it.app3.android.ut.adapter.DtoAdapter;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.model.News;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsDto extends AbstractDto
{
	private static final long serialVersionUID = 6217313610946977806L;
	/**
	 * Shared by every instance; writes the date as two-digit day, two-digit month and four-digit
	 * year separated by slashes.
	 */
	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	
	public NewsDto(News news)
	{
		super(news);
	}

	@Override
	public View newView(Context context, DtoAdapter adapter)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(LayoutIds.dto_event, null);
	}

	@Override
	public void bindView(Context context, View view, DtoAdapter adapter)
	{
		TextView v = (TextView) view.findViewById(ViewIds.title_textview);
		v.setText(((News) getItem()).getTitle());
		
		// The title is set before this block, so a null or unformattable date still leaves the
		// title shown, and the date is cleared.
		try
		{
			v = (TextView) view.findViewById(ViewIds.date_textview);
			v.setText(dateFormat.format(((News) getItem()).getDate()));		
		}
		catch (Exception e)
		{
			e.printStackTrace();
			v.setText("");
		}
	}

	@Override
	public int getItemId()
	{
		return 0;
	}

}
