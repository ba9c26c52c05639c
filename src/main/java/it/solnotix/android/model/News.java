/*
 * A news item read from JSON. It has a required integer idNews, optional title, text and urlImage,
 * and a date in SolnoTix's ISO format. The no-argument constructor leaves every field unset.
 */
package it.solnotix.android.model;

import it.app3.android.ut.adapter.AbstractModel;
import it.solnotix.android.SolnoTix;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class News extends AbstractModel {

	private static final long serialVersionUID = 403242817359006328L;

	protected int id;
	protected String title;
	protected String text;
	protected Date date;
	protected String urlImage;

	public News() {
	}

	public News(JSONObject json) throws JSONException {
		parseJson(json);
	}

	public int getId() {
		return id;
	}

	public void parseJson(JSONObject json) throws JSONException {
		id = json.getInt("idNews");
		// A missing title, text or urlImage becomes an empty string, not null.
		title = json.optString("title");
		text = json.optString("text");
		urlImage = json.optString("urlImage");
		// A malformed date is only printed and leaves date unchanged. Only a missing date key
		// throws JSONException.
		try {
			date = SolnoTix.getIsoFormat().parse(json.getString("date"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public Date getDate() {
		return date;
	}

	public String getUrlImage() {
		return urlImage;
	}

	@Override
	public String toString() {
		return "News [id=" + id + ", title=" + title + ", text=" + text + ", date=" + date + ", urlImage=" + urlImage + "]";
	}
}
