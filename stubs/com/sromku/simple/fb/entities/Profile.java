/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): the profile of the signed-in
 * account, as SimpleFacebook.getProfile answers it.
 */
package com.sromku.simple.fb.entities;

public class Profile {

	private final String id;
	private final String name;
	private final String email;
	private final String firstName;
	private final String lastName;
	private final String birthday;
	private final String gender;

	public Profile(String id, String name, String email, String firstName, String lastName,
			String birthday, String gender) {
		this.id = id;
		this.name = name;
		this.email = email;
		this.firstName = firstName;
		this.lastName = lastName;
		this.birthday = birthday;
		this.gender = gender;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getGender() {
		return gender;
	}
}
