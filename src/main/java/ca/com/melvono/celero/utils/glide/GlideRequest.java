/*
 * Subclasses Glide's RequestBuilder only to narrow return types: each chaining call such as load,
 * centerCrop or placeholder is overridden to delegate to the superclass and cast the result back
 * to GlideRequest. A fluent chain therefore keeps this type from start to finish, and the class
 * adds no fields or state. The cast relies on the superclass returning this builder, or a copy of
 * it, whose runtime class is still GlideRequest; a result of any other class would throw
 * ClassCastException. GlideRequests.as creates instances with the first constructor, and
 * getDownloadOnlyRequest is the one override that builds a new File-typed request with the second.
 */
package ca.com.melvono.celero.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * TranscodeType is the resource type the finished request delivers, for example Drawable from
 * GlideRequests.load or File from getDownloadOnlyRequest; it fixes the type of the listeners,
 * thumbnails and error builders accepted below.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
	/**
	 * Package-private, so outside this package instances come from GlideRequests.as, which passes
	 * its inherited Glide instance and context, with itself as the manager.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Copies the state of an existing builder into a builder of another transcode class;
	 * getDownloadOnlyRequest uses it to turn this request into a File request while keeping what
	 * was already set.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> addListener(
			@Nullable RequestListener<TranscodeType> listener) {
		// The superclass does the work and the cast only restores the subclass type for the
		// caller, so a chained call needs no cast of its own; the other delegating overrides
		// follow this same pattern.
		return (GlideRequest<TranscodeType>) super.addListener(listener);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
		return (GlideRequest<TranscodeType>) super.apply(options);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> autoClone() {
		// After autoClone, an option change on a locked builder is applied to a copy instead of
		// throwing, and the cast still holds because the copy keeps this runtime class.
		return (GlideRequest<TranscodeType>) super.autoClone();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@Override
	public GlideRequest<TranscodeType> clone() {
		// Copying keeps the runtime class, so the result is a GlideRequest even though the
		// superclass declares the return type as RequestBuilder.
		return (GlideRequest<TranscodeType>) super.clone();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
		return (GlideRequest<TranscodeType>) super.decode(decodeClass);
	}

	@SuppressWarnings("CheckResult")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(
			@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> encodeFormat(
			@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(
			@Nullable RequestBuilder<TranscodeType> builder) {
		// The error builder runs only when the main request fails, and it must deliver the same
		// TranscodeType so that its result can go to the same target.
		return (GlideRequest<TranscodeType>) super.error(builder);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(Object o) {
		return (GlideRequest<TranscodeType>) super.error(o);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> fallback(int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> fallback(
			@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> format(
			@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	@NonNull
	@Override
	protected GlideRequest<File> getDownloadOnlyRequest() {
		// Overridden so that a download-only copy of a GlideRequest is itself a GlideRequest
		// rather than a plain RequestBuilder; the inherited DOWNLOAD_ONLY_OPTIONS are applied on
		// top of the copied state.
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.listener(listener);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@Override
	@Deprecated
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@SuppressWarnings("CheckResult")
	@Override
	public GlideRequest<TranscodeType> lock() {
		// Once the builder is locked, further option changes throw unless autoClone was called
		// first; the same builder is returned and cast back.
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean only) {
		// When only is true, the request is served from the memory or disk cache and fails instead
		// of fetching the source.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(only);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> optionalTransform(
			@NonNull Transformation<Bitmap> transformation) {
		// The optional variants apply the transformation only to resource types it can handle and
		// skip the others, whereas transform fails on an unsupported type.
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	@NonNull
	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(
			@NonNull Class<Y> resourceClass,
			@NonNull Transformation<Y> transformation) {
		// The type parameter Y ties the transformation to resourceClass, so a mismatched pair is
		// rejected at compile time.
		return (GlideRequest<TranscodeType>) super
				.optionalTransform(resourceClass, transformation);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> override(int size) {
		// A single size sets both dimensions; for example, override(200) requests a 200 by 200
		// image, the same as override(200, 200).
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> placeholder(int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> placeholder(
			@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	@NonNull
	@Override
	public <Y> GlideRequest<TranscodeType> set(
			@NonNull Option<Y> option, @NonNull Y value) {
		// Y links the value's type to the option's type, so a value of the wrong type does not
		// compile.
		return (GlideRequest<TranscodeType>) super.set(option, value);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> signature(
			@NonNull Key signature) {
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		// Scales the target size by the factor; for example, 0.5 on a 400 by 300 target loads at
		// about 200 by 150. Glide accepts only values from 0 to 1.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// Loads a thumbnail of the same model at this fraction of the full size and shows it until
		// the full request finishes.
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnail) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnail);
	}

	@SuppressWarnings("unchecked")
	@NonNull
	@SafeVarargs
	@Override
	public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> timeout(int timeoutMs) {
		return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	@NonNull
	@Override
	public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
													 @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
	}

	/**
	 * A generic varargs parameter creates a Transformation<Bitmap> array, and the resulting
	 * unchecked warning is suppressed; the transformations run in the order they are given.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	@SuppressWarnings({"deprecation", "unchecked"})
	@NonNull
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> transition(
			@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		// The bound "? super TranscodeType" lets a transition written for a supertype, such as
		// Object, also serve a Drawable request.
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> useAnimationPool(boolean toggle) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(toggle);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean toggle) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(toggle);
	}
}
