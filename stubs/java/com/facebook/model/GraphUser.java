// Stand-in for the Facebook Android SDK 3.x interface com.facebook.model.GraphUser (members the app
// calls only); birthday is MM/dd/yyyy, gender is read with asMap().get("gender").
package com.facebook.model;

public interface GraphUser extends GraphObject {

	String getId();

	String getFirstName();

	String getBirthday();
}
