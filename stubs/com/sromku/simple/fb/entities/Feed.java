/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): a post to publish (name,
 * picture, caption, link), built with a Builder and handed to SimpleFacebook.publish.
 */
package com.sromku.simple.fb.entities;

public class Feed {

	private final String name;
	private final String picture;
	private final String caption;
	private final String link;

	private Feed(Builder builder) {
		name = builder.name;
		picture = builder.picture;
		caption = builder.caption;
		link = builder.link;
	}

	public static class Builder {

		private String name;
		private String picture;
		private String caption;
		private String link;

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setPicture(String picture) {
			this.picture = picture;
			return this;
		}

		public Builder setCaption(String caption) {
			this.caption = caption;
			return this;
		}

		public Builder setLink(String link) {
			this.link = link;
			return this;
		}

		public Feed build() {
			return new Feed(this);
		}
	}
}
