/*
 * Value object built directly or from an HttpCookie, with CookieUtils supplying the expiry.
 * Equality and hashing use name, value and expiry, so cookies that differ only in expiry are
 * separate set entries.
 */
package com.ralderel.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.CookieUtils;

import java.net.HttpCookie;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class VisitorCookie {

	private final String name;
	private final String value;
	private final Date expiry;

	public VisitorCookie(@NonNull String name, @NonNull String value, @Nullable Date expiry) {
		this.name = name;
		this.value = value;
		this.expiry = expiry;
	}

	public VisitorCookie(@NonNull HttpCookie cookie) {
		this(cookie.getName(), cookie.getValue(), CookieUtils.getExpiryDate(cookie));
	}

	@Nullable
	public Date getExpiry() {
		return expiry;
	}

	@NonNull
	public String getName() {
		return name;
	}

	@Nullable
	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact-class check means an instance of a subclass is never equal to a base-class
		// instance.
		if (o == null || getClass() != o.getClass()) return false;
		VisitorCookie that = (VisitorCookie) o;
		return name.equals(that.name) && value.equals(that.value) && Objects.equals(expiry, that.expiry);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value, expiry);
	}

	/**
	 * Cookies with the same name, value and expiry collapse into a single entry, and an empty list
	 * yields an empty set.
	 */
	public static Set<VisitorCookie> fromCookies(@NonNull List<HttpCookie> cookies) {
		final Set<VisitorCookie> result = new HashSet<>();
		for (HttpCookie cookie : cookies) {
			result.add(new VisitorCookie(cookie.getName(), cookie.getValue(), CookieUtils.getExpiryDate(cookie)));
		}
		return result;
	}
}
