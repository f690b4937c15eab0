/*
 * Holds the app-wide constants in nested static classes. Link builds every API address from one
 * base. APICODE numbers each request, so a callback can tell which answer it got. The JSON_KEY
 * classes and JSON give the field names of the API answers. CONTENT_PARAM gives the Bundle keys,
 * and AppPreferences gives the preference file and its keys. Dimension gives the screen fractions
 * that size images and banners from the smallest screen width. Every value is a compile-time
 * literal except the Link addresses and the cache path, which are computed once when their nested
 * class is first loaded.
 */
package com.telneno.thaitvplus.manager;

import android.os.Environment;

/**
 * Names and values shared by the whole app: API addresses, request ids, JSON keys, bundle and
 * preference keys, tags and the screen-size fractions.
 */
public class Constant {

	public static class Link {
		/** Base of every API address; the system property "thaitvplus.api" points it elsewhere. */
		public static final String URL_MAIN = System.getProperty("thaitvplus.api", "http://127.0.0.1:8642/");
		/**
		 * Each address is concatenated when Link is first loaded, so the base property must be set
		 * before that; changing it later has no effect. Placeholders such as %app_version are
		 * swapped with String.replace, for example in setMediaUrlFromSeason.
		 */
		public static final String URL_GET_API_CATEGORY = URL_MAIN + "api/category?app_version=%app_version";
		/**
		 * %contentId and %offset must be replaced along with %app_version before the request is
		 * made.
		 */
		public static final String URL_GET_API_LISTS = URL_MAIN + "api/lists?content_id=%contentId&offset=%offset&app_version=%app_version";
		public static final String URL_GET_API_CONTENT = URL_MAIN + "api/content?content_season_id=%ContentSeasonId&app_version=%app_version&user_id=%user_id";
		/**
		 * This address ends with the parameter name, so the search term is appended after it.
		 * Unlike the category, list and content addresses it has no %app_version placeholder.
		 */
		public static final String URL_SEARCH = URL_MAIN + "api/search?keyword=";
		public static final String URL_GET_ACCESS_TOKEN_THAI_TV = URL_MAIN + "api/tv/token";
		public static final String URL_GET_ACCESS_TOKEN_THAI_RADIO = URL_MAIN + "api/radio/token";
		public static final String URL_GET_TV_CHANNEL = URL_MAIN + "api/tv/channels";
		public static final String URL_GET_RADIO_STATION = URL_MAIN + "api/radio/stations";
		public static final String URL_GET_BANNERHOME = URL_MAIN + "api/banner/home";
		public static final String URL_GET_VASTHOME = URL_MAIN + "api/vast/home";
	}

	/**
	 * These are the request ids given to APIRequestTask and handed back to its callbacks. They run
	 * from 1 to 10 with no repeats, so 0 matches no request.
	 */
	public static class APICODE {
		public static final int CATEGORY = 1;
		public static final int LISTS = 2;
		public static final int ITEM = 3;
		public static final int SEARCH = 4;
		public static final int ACCESS_TOKEN_THAI_TV = 5;
		public static final int ACCESS_TOKEN_THAI_RADIO = 6;
		public static final int TV_STATION = 7;
		public static final int RADIO_STATION = 8;
		public static final int BANNERHOME = 9;
		public static final int VASTHOME = 10;
	}

	public static class JSON_KEY {
		/**
		 * These keys are common to the default API answers; JSON_VRESION holds the key for the
		 * version field.
		 */
		public static class DEFAULT_API {
			public static final String JSON_STATUS = "status";
			public static final String JSON_STATUS_DETAIL = "status_detail";
			public static final String JSON_VRESION = "version";
			public static final String JSON_UPDATE = "update";
			public static final String JSON_BACKGROUND_IMAGE = "background_image";
			public static final String JSON_BACKGROUND_COLOR = "background_color";
			public static final String JSON_ID = "id";
			public static final String JSON_NAME_TH = "name_th";
			public static final String JSON_NAME_EN = "name_en";
			public static final String JSON_DESCRIPTION = "description";
			public static final String JSON_ICON = "icon";
			public static final String JSON_ICON_TOUCH = "icon_touch";
			public static final String JSON_FAVORITE = "favorite";
		}

		/**
		 * These are the keys of one content's fields in the content answers.
		 */
		public static class CONTENT_API {
			public static final String JSON_CONTENT_ID = "content_id";
			public static final String JSON_CONTENT_SEASION_ID = "content_season_id";
			public static final String JSON_CONTENT_TYPE = "content_type";
			public static final String JSON_DETAIL = "detail";
			public static final String JSON_DIRECTOR = "director";
			public static final String JSON_WRITER = "writer";
			public static final String JSON_ACTOR = "actor";
			public static final String JSON_GENRE = "genre";
			public static final String JSON_RELEASE = "release";
			public static final String JSON_RATE = "rate";
			public static final String JSON_RATING = "rating";
			public static final String JSON_THUMBNAIL = "thumbnail";
			public static final String JSON_COVER = "cover";
			public static final String JSON_MODIFIED_DATE = "modified_date";
		}

		public static class CATEGORY_API {
			public static final String JSON_CATEGORY_ID = "category_id";
		}

		/**
		 * These are the keys that hold the arrays or objects wrapping the items of an answer.
		 */
		public static class TAG_KEY_API {
			public static final String JSON_ITEMS = "items";
			public static final String JSON_CONTENTS = "contents";
			public static final String JSON_RECOMMEND = "recommend";
			public static final String JSON_RELATE_CONTENT = "relate_content";
			public static final String JSON_CONTENT_LIST = "content_list";
			public static final String JSON_ITEM = "item";
		}

		/**
		 * JSON_DETAIL here is "episode_detail", while CONTENT_API.JSON_DETAIL is "detail". Which
		 * nested class a caller names decides which field it reads.
		 */
		public static class CONTENT_LIST_API {
			public static final String JSON_EPISODE_ID = "episode_id";
			public static final String JSON_DETAIL = "episode_detail";
			public static final String JSON_RATING_STATUS = "rating_status";
			public static final String JSON_RATING_POINT = "rating_point";
			public static final String JSON_DATE = "date";
		}

		/**
		 * These are the keys of one playable part of an episode.
		 */
		public static class CONTENT_LIST_ITEM_API {
			public static final String JSON_MEDIA_CODE = "media_code";
			public static final String JSON_STREAM_URL = "stream_url";
			public static final String JSON_DURATION = "duration";
			public static final String JSON_PLAYER_CODE = "player_code";
		}
	}

	/**
	 * The first two are JSON field names. UPDATEGREAT has the same KEY_ form as the preference
	 * keys.
	 */
	public static class JSON {
		public static final String ACCESS_TOKEN = "access_token";
		public static final String UPDATEAT = "updated_at";
		public static final String UPDATEGREAT = "KEY_CHART_UPDATE_DATE";
	}

	/**
	 * These are the Bundle keys that pass a content between screens. Some share their value with a
	 * JSON key (for example "content_id"), but they live in a separate class.
	 */
	public static class CONTENT_PARAM {
		public static final String TITLE = "title";
		public static final String CONTENT_ID = "content_id";
		public static final String CONTENT_SEASON_ID = "content_season_id";
		public static final String CONTENT_TYPE = "content_type";
		public static final String THUMBNAIL = "thumbnail";
		public static final String MORE_INFO = "more_info";
		public static final String RELATE_CONTENT = "relate_content";
		public static final String CHAPTER_LIST = "chapter_list";
		public static final String CHAPTER_POSITION = "chapter_position";
		public static final String CHAPTER_SUB_POSITION = "chapter_sub_position";
		public static final String TV_LINK = "tv_link";
	}

	/**
	 * These are the string values of a content's type; compare them with equals, since they are
	 * plain strings.
	 */
	public static class CONTENT_TYPE {
		public static final String CONTENT_SERIES = "series";
		public static final String CONTENT_SINGLE_CHAPTER = "single_chapter";
		public static final String CONTENT_TV_ONELINE = "tv_online";
		public static final String CONTENT_RADIO_ONLINE = "radio_online";
	}

	/**
	 * The first five are fragment tags.
	 */
	public static class FragmentTag {
		public static final String TAG_CONTENT_LIST = "TAG_CONTENT_LIST";
		public static final String TAG_SELECT_CHAPTER_LIST = "TAG_SELECT_CHAPTER_LIST";
		public static final String TAG_SEARCH = "TAG_SEARCH";
		public static final String TAG_TV = "TAG_TV";
		public static final String TAG_RADIO = "TAG_RADIO";
		/** The banner's "action_key" values. */
		public static final String TAG_BANNER_CATEGORY = "category";
		public static final String TAG_BANNER_CHAPTER = "chapter";
		public static final String TAG_BANNER_URL = "url";
	}

	/**
	 * PREF_THAIRADIO names the shared preferences file, and every key below is stored in that
	 * file.
	 */
	public static class AppPreferences {
		public static final String PREF_THAIRADIO = "thaitvplus_preferences";
		public static final String KEY_ACCESS_TOKEN_DATA_THAI_RADIO = "KEY_ACCESS_TOKEN_DATA_THAI_RADIO";
		public static final String KEY_ACCESS_TOKEN_DATA_THAI_TV = "KEY_ACCESS_TOKEN_DATA_THAI_TV";
		public static final String KEY_ACCOUNT_DATA = "KEY_ACCOUNT_DATA";
		public static final String KEY_BANNER_HOME = "KEY_BANNER_HOME";
		public static final String KEY_CHANNELGENRE = "KEY_CHANNELGENRE";
		public static final String KEY_CHANNELIMG = "KEY_CHANNELIMG";
		public static final String KEY_CHANNELLINK = "KEY_CHANNELLINK";
		public static final String KEY_CHANNELMHZ = "KEY_CHANNELMHZ";
		public static final String KEY_CHANNELNAME = "KEY_CHANNELNAME";
		public static final String KEY_FACEBOOK_ID = "KEY_FACEBOOK_ID";
		public static final String KEY_FACEBOOK_NAME = "KEY_FACEBOOK_NAME";
		public static final String KEY_FACEBOOK_SHARE_FORMAT = "KEY_FACEBOOK_SHARE_FORMAT";
		public static final String KEY_GCM_PROPERTY_APP_VERSION = "KEY_GCM_PROPERTY_APP_VERSION";
		public static final String KEY_GCM_REGISTERID = "KEY_GCM_REGISTERID";
		public static final String KEY_ISCHANGECHANNEL = "KEY_ISCHANGECHANNEL";
		public static final String KEY_ISFIRSTTIMEINAPP = "KEY_ISFIRSTTIMEINAPP";
		public static final String KEY_ISPLAY = "KEY_ISPLAY";
		public static final String KEY_ISPLAYINMAIN = "KEY_ISPLAYINMAIN";
		public static final String KEY_ISSETSLEEP = "KEY_ISSETSLEEP";
		public static final String KEY_LINKLASTPLAYED = "KEY_LINKLASTPLAYED";
		public static final String KEY_PLAYINGSTATUS = "KEY_PLAYINGSTATUS";
		public static final String KEY_PROFILE_JSON = "KEY_PROFILE_JSON";
		public static final String KEY_RADIO_LISTEN = "KEY_RADIO_LISTEN";
		public static final String KEY_SLEEPTIME = "KEY_SLEEPTIME";
		public static final String KEY_TEMP_OTV_JSON = "KEY_TEMP_OTV_JSON";
		public static final String KEY_TEMP_TELNENO_RADIO_JSON = "KEY_TEMP_TELNENO_RADIO_JSON";
		public static final String KEY_TEMP_TELNENO_TV_JSON = "KEY_TEMP_TELNENO_TV_JSON";
	}

	/**
	 * These are fixed values of the app; the two secret keys are kept apart, one for TV and one
	 * for radio.
	 */
	public static class Application {
		public static final String DEVICE_OS = "android";
		public static final String SECRET_KEY_TV = "thaitvplus-tv";
		public static final String SECRET_KEY_RADIO = "thaitvplus-radio";
	}

	public static class AccountData {
		public static final String FACEBOOK_DATA = "facebook_data";
	}

	public static class Notification_Type {
		public static final String FRIEND_INVITE_NOTIFICATION = "FRIEND_INVITE_NOTIFICATION";
	}

	/**
	 * These are the names of the request parameters; the values are supplied by the caller.
	 */
	public static class THAI_RADIO_PARAM {
		public static final String ACCESS_TOKEN = "access_token";
		public static final String DEVICE_OS = "device_os";
		public static final String SECRET_KEY = "secret_key";
		public static final String OFFSET = "offset";
		public static final String LIMIT = "limit";
		public static final String ORDER = "order";
		public static final String TTVP = "ttvp";
	}

	public static class OFFSET {
		public static final int OFFSET_CHANNEL = 30;
	}

	public static class ImageLoader {
		public static final int LOAD_DELAY = 100;
	}

	public static class CustomView {
		public static final String TYPE_HORIZONTAL_LIST_VIEW = "horizontal_list_view";
	}

	public static class MEDIA_CODE {
		/**
		 * This media code is a string, so it is compared as text rather than as a number.
		 */
		public static final String URL_VAST = "1004";
	}

	public static class Storage {
		/**
		 * The path is built from the external storage root when Storage is first loaded, so it is
		 * computed only once.
		 */
		public static final String APP_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/ThaiTvPlus/cache";
	}

	public static class SwipeRefreshLayoutTyoe {
		public static final int SWIPE_SCROLLVIEW = 1;
	}

	/** Fractions of the screen's smallest width. */
	public static class Dimension {
		/**
		 * This is the banner height as a fraction of DeviceUtil.getScreenSmallestWidth.
		 * DeviceUtil.isTablet is also true on extra large screens, so a caller checks
		 * isExtraLargeTablet first. For example, a phone with a smallest width of 1080 px gives
		 * 1080 × 0.4 = 432 px, and an extra large tablet of 1600 px gives 1600 × 0.25 = 400 px.
		 */
		public static final double PERCENT_BANNER_HEIGHT_EXTRALARGE_TABLET = 0.25;
		public static final double PERCENT_BANNER_HEIGHT_TABLET = 0.3;
		public static final double PERCENT_BANNER_HEIGHT_PHONE = 0.4;
		public static final double PERCENT_HLIST_IMAGE_EXTRALARGE_TABLET = 0.15;
		public static final double PERCENT_HLIST_IMAGE_TABLET = 0.2;
		public static final double PERCENT_HLIST_IMAGE_PHONE = 0.3;
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET = 0.2;
		public static final double PERCENT_COVER_IMAGE_TABLET = 0.25;
		public static final double PERCENT_COVER_IMAGE_PHONE = 0.3;
		/**
		 * The landscape fractions are smaller than the portrait ones in each tier. For example, a
		 * phone cover is 1080 × 0.3 = 324 px in portrait and 1080 × 0.25 = 270 px in landscape,
		 * because the smallest width stays the same in both orientations.
		 */
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_LAND = 0.16;
		public static final double PERCENT_COVER_IMAGE_TABLET_LAND = 0.2;
		public static final double PERCENT_COVER_IMAGE_PHONE_LAND = 0.25;
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_EXTRALARGE_TABLET = 0.19;
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_TABLET = 0.24;
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_PHONE = 0.31;
		/**
		 * In landscape the tablet and extra large tablet tiers both use 0.25, so these two values
		 * give the same size.
		 */
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_EXTRALARGE_TABLET_LANDSCAPE = 0.25;
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_TABLET_LANDSCAPE = 0.25;
		public static final double PERCENT_COVER_GRID_SEEMORE_IMAGE_PHONE_LANDSCAPE = 0.32;
		public static final double PERCENT_VIDEO_ADS_EXTRALARGE_TABLET = 0.3;
		public static final double PERCENT_VIDEO_ADS_TABLET = 0.4;
		public static final double PERCENT_VIDEO_ADS_PHONE = 0.6;
		/**
		 * The square cover fractions equal the plain cover fractions tier by tier; they are kept
		 * apart so each can change on its own.
		 */
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_SQUARE = 0.2;
		public static final double PERCENT_COVER_IMAGE_TABLET_SQUARE = 0.25;
		public static final double PERCENT_COVER_IMAGE_PHONE_SQUARE = 0.3;
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_SQUARE_LAND = 0.16;
		public static final double PERCENT_COVER_IMAGE_TABLET_SQUARE_LAND = 0.2;
		public static final double PERCENT_COVER_IMAGE_PHONE_SQUARE_LAND = 0.25;
		/**
		 * The TV cover fractions equal the see-more grid fractions above, in both orientations.
		 */
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_TV = 0.19;
		public static final double PERCENT_COVER_IMAGE_TABLET_TV = 0.24;
		public static final double PERCENT_COVER_IMAGE_PHONE_TV = 0.31;
		public static final double PERCENT_COVER_IMAGE_EXTRALARGE_TABLET_TV_LAND = 0.25;
		public static final double PERCENT_COVER_IMAGE_TABLET_TV_LAND = 0.25;
		public static final double PERCENT_COVER_IMAGE_PHONE_TV_LAND = 0.32;
		/**
		 * The movie detail cover uses the same fractions as the banner: 0.25, 0.3 and 0.4.
		 */
		public static final double PERCENT_COVER_MOVIE_DETAIL_IMAGE_EXTRALARGE_TABLET = 0.25;
		public static final double PERCENT_COVER_MOVIE_DETAIL_IMAGE_TABLET = 0.3;
		public static final double PERCENT_COVER_MOVIE_DETAIL_IMAGE_PHONE = 0.4;
	}
}
