package com.zalvara.luckyhalloween;

import java.util.Locale;

public class Utils {

	/** The phone's language code, such as pt or es. */
	public String idioma() {
		return Locale.getDefault().getLanguage();
	}
}
