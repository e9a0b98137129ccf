/*
 * Routes many unrelated single-method callbacks (PDF page rendering, swipe dismiss, billing
 * results, WebView messages, Glide-style model loading, Room migrations, Crashlytics settings, TLS
 * chain building) through one class that holds a single collaborator in target. Each callback
 * casts target to the class it needs, so a delegate must be built with the target matching the
 * callbacks it will receive; calling any other callback on it throws ClassCastException. The type
 * code only changes behaviour in build and in the int constructor, where it decides which
 * collection target starts as. State shared between calls lives in target: a converter list, a
 * migration map, a settings file, a trusted-cert index, and so on.
 */
package app.support2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.e2_2;
import androidx.appcompat.widget.z0_2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import accessibility.AccessibilityCommand;

import ads.MediaViewAdapter;

import appbar.ActivityDelegate;
import appbar.DecorActionBar;

import bridge.BoundaryCasts;

import callbacks.CallbackHandle;

import fab.ButtonSize;

import fileutil.StreamUtils;

import fonts.FontEntry;

import insets.InsetsPadding;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import lookup.NodeFinder;

import menu.MenuCallback;

import migration.SchemaMigration;

import modelload.AssetFetcherFactory;
import modelload.AssetModelLoader;
import modelload.LoaderFactory;
import modelload.LocalUriFetcherFactory;
import modelload.ModelLoader;
import modelload.MultiLoaderFactory;
import modelload.ResourceModelLoader;
import modelload.UriModelLoader;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONObject;

import overlay.ViewRemover;

import passthrough.IdentityConverter;

import app.pageview2.PageDragListener;
import pdfview.PageRenderListener;
import app.pageview2.PdfPageView;
import pdfview.RenderedPage;
import app.pageview2.SignatureAnnotation;
import app.pageview2.SignatureField;

import storage.FileStore;

import tls.TrustedCertIndex;

import transcode.ConverterEntry;
import transcode.ResourceConverter;

import tree.NodeTree;
import tree.TreeNode;

import typeface.StyleExtractor;

import viewcompat.AnimationUpdateListener;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsSnapshot;

import webfeature.ReplyProxy;
import webfeature.ReplyProxyFactory;
import webfeature.WebFeatures;

import webmessage.MessageListener;
import webmessage.MessagePayload;

import worker.TaskGroup;
import worker.TaskListener;
import worker.WorkTask;

/**
 * Shared implementation of many small callbacks; {@link #type} selects the variant
 * where the behaviour differs.
 */
public class ObjectDelegate
		implements MenuCallback, ButtonSize, AnimationUpdateListener, z0_2, StyleExtractor,
		WebMessageListenerBoundaryInterface, PageRenderListener,
		androidx.activity.result.b_2, LoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory,
		TaskListener, MediaViewListener, AccessibilityCommand, ViewRemover, InsetsListener,
    SuccessContinuation, NodeFinder
{
	/**
	 * Variant code; only the int constructor and build branch on it, so the other callbacks ignore
	 * it.
	 */
	public int type;
	/**
	 * The one collaborator for this delegate; every method casts it to its own expected class, so
	 * it must be set to that class before the method runs.
	 */
	public Object target;

	public ObjectDelegate(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}

	/**
	 * Type 17 starts with an ArrayList, the converter list read by findTranscoder and
	 * findTranscodableTypes. Type 20 leaves target null. Any other type starts with a
	 * LinkedHashMap, which addMigrations fills from start version to a TreeMap of migrations.
	 */
	public ObjectDelegate(int type)
	{
		this.type = type;
		switch (type) {
			case 17:
				target = new ArrayList<>();
				break;
			case 20:
				break;
			default:
				target = new LinkedHashMap<>();
				break;
		}
	}

	/**
	 * Points target at the settings JSON file in the store's files directory, which
	 * readCachedSettings later reads.
	 */
	public ObjectDelegate(FileStore fileStore)
	{
		this.type = 27;
		this.target = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
	}

	public ObjectDelegate(NodeTree nodeTree)
	{
		this(nodeTree, 29);
	}

	public ObjectDelegate(Class cls)
	{
		this(cls, 25);
	}

	@Override
	public final void onPageRendered(RenderedPage pageResult, Bitmap bitmap)
	{
		PdfPageView pdfPageView;
		// A bitmap is shown only at zoom 1.0 and only for the page the view currently holds;
		// otherwise the else branch recycles it.
		if (bitmap != null && ((PdfPageView) target).zoom == 1.0f &&
			pageResult.page == ((PdfPageView) target).page)
		{
			int height = ((PdfPageView) target).fixedHeight;
			// A positive fixedHeight pins the frame to full parent width (-1 is match parent) and
			// that height; zero or less keeps the current layout.
			if (height > 0) {
				((PdfPageView) target).pageFrame.setLayoutParams(
					new FrameLayout.LayoutParams(-1, height));
			}

			PdfPageView pp = (PdfPageView) target;
			pp.pageImage = pageResult.image;
			float aspectRatio =
				pp.pageImage.getWidth() / pp.pageImage.getHeight();

			View view = pp.container;
			int availableWidth = view.getWidth();
			int availableHeight = view.getHeight();
			float targetWidth;
			float targetHeight;
			float offsetX;
			float offsetY;
			// Fits the page into the container without stretching. Example: container 1000x800
			// (ratio 1.25) and aspectRatio 2 take this branch, giving a 1000x500 image with
			// offsetY (800-500)/2 = 150.
			if (aspectRatio >= (float) availableWidth /
				(float) availableHeight) {
				targetWidth = availableWidth;
				targetHeight = targetWidth / aspectRatio;
				offsetX = 0f;
				offsetY = (availableHeight - targetHeight) / 2f;
			} else {
				targetHeight = availableHeight;
				targetWidth = targetHeight * aspectRatio;
				offsetX = (availableWidth - targetWidth) / 2f;
				offsetY = 0f;
			}

			// imageBounds is the fitted image rectangle in container coordinates, leaving equal
			// margins on the two sides that are not filled.
			pp.imageBounds = new RectF(offsetX, offsetY, offsetX + targetWidth, offsetY + targetHeight);

			SizeF sizeFile = ((PdfPageView) target).page.getSize();
			RectF area = ((PdfPageView) target).getImageContentRect();

			pdfPageView = ((PdfPageView) target);
			// viewToPage translates by the content rect origin and then scales to page size;
			// pageToView scales and then translates, which reverses it. The order matters because
			// each post call applies after the earlier ones. Example: area.left 200, area width
			// 600, page width 300: view x 500 maps to (500-200)*0.5 = 150.
			pdfPageView.viewToPage = new Matrix();
			pdfPageView.viewToPage.postTranslate(0f - area.left,
				0f - area.top);
			pdfPageView.viewToPage.postScale(sizeFile.getWidth() / area.width(),
				sizeFile.getHeight() / area.height());

			pdfPageView.pageToView = new Matrix();
			pdfPageView.pageToView.postScale(area.width() / sizeFile.getWidth(),
				area.height() / sizeFile.getHeight());
			pdfPageView.pageToView.postTranslate(area.left, area.top);

			PdfPageView.applyBitmap(((PdfPageView) target), bitmap);

			// One SignatureAnnotation per page annotation, built after the matrices are set; each
			// entry is cast to SignatureField, so the list must hold only those.
			int i = 0;
			while (true) {
				pdfPageView = (PdfPageView) target;
				int count = pdfPageView.page.annotations.size();
				if (i >= count) {
					break;
				}
				SignatureField annotation =
					(SignatureField) pdfPageView.page.annotations.get(i);
				new SignatureAnnotation(pdfPageView.annotationLayer, pdfPageView,
					annotation);
				i++;
			}

			((PdfPageView) target).placeholderView.setVisibility(View.INVISIBLE);

			pdfPageView = ((PdfPageView) target);
			// Touch and drag listeners are attached only once a matching bitmap has been shown.
			pdfPageView.setOnTouchListener(new e2_2(pdfPageView, 1));

			PageDragListener dragListener =
				new PageDragListener(pdfPageView);
			pdfPageView.dropTarget.setOnDragListener(dragListener);
		} else if (bitmap != null) {
			// A bitmap for another page or zoom is recycled at once so its pixel memory is not
			// held.
			bitmap.recycle();
		}
	}

	@Override
	public final int getWeight(Object object)
	{
		return ((FontEntry) object).weight;
	}

	@Override
	public final void onCloseMenu(androidx.appcompat.view.menu.a_2 menu_
		, boolean incall)
	{
		((ActivityDelegate) target).closeActionMenu(menu_);
	}

	@Override
	public final boolean isItalic(Object object)
	{
		return ((FontEntry) object).italic;
	}

	@Override
	public final boolean perform(View child)
	{
		// When s(child) is false the child is neither moved nor reported, and false is returned.
		if (!((SwipeDismissBehavior) target).s(child)) {
			return false;
		}
		int dragCloseDiff = 0;
		boolean isRtl =
			child.getLayoutDirection() == 1;
		int swipe_dir = ((SwipeDismissBehavior) target).e;
		// The child slides one full width; the offset is negative when e is 0 in right-to-left
		// layout or 1 in left-to-right. Example: width 300, LTR, e 1 gives
		// offsetLeftAndRight(-300).
		if ((swipe_dir == 0 && isRtl) ||
			(swipe_dir == 1 && !isRtl)) {
			dragCloseDiff = 1;
		}

		int width = child.getWidth();
		if (dragCloseDiff != 0) {
			width = -width;
		}
		child.offsetLeftAndRight(width);
		// Hidden at alpha 0 before the optional listener b is told of the dismissal.
		child.setAlpha(0.0f);

		CallbackHandle listener = ((SwipeDismissBehavior) target).b;
		if (listener != null) {
			listener.onDismiss(child);
		}

		return true;
	}

	@Override
	public final void f(Object obj)
	{
		ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)target;
		androidx.activity.result.a_2 activityResult;
		activityResult = (androidx.activity.result.a_2) obj;
		var t = activity;
		var u = activityResult;
		String str = "ProxyBillingActivityV2";

		int resultCode = u.a;
		Intent intent = u.b;

		int responseCode = zze.zzf(intent, str).a;

		ResultReceiver resultReceiver = t.R;
		// The receiver, when present, gets the billing response code parsed from the intent and
		// that intent's extras, or null extras when there is no intent.
		if (resultReceiver != null) {
			Bundle extras = intent == null ? null : intent.getExtras();
			resultReceiver.send(responseCode, extras);
		}

		// A warning is logged only when either code is not OK; the activity finishes in every
		// case.
		if (resultCode != Activity.RESULT_OK
			|| responseCode != BillingResponseCode.OK) {
			zze.zzl(
				str, "Alternative billing only dialog finished with resultCode "
					+ resultCode + " and billing's responseCode: " + responseCode);
		}
		t.finish();
	}

	@Override
	public final void removeView(View overlay)
	{
		((ViewGroupOverlay) target).remove(overlay);
	}

	@Override
	public final int getHeight()
	{
		return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
	}

	@Override
	public final ViewGroup.LayoutParams getLayoutParams()
	{
		// Wrap content in both directions.
		return new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		);
	}

	@Override
	public final int getPaddingEnd()
	{
		return ((ExtendedFloatingActionButton) target).z;
	}

	@Override
	public final int getPaddingStart()
	{
		return ((ExtendedFloatingActionButton) target).y;
	}

	@Override
	public final String[] getSupportedFeatures()
	{
		// Features this message listener reports as supported to the WebView boundary.
		return new String[]{
			"WEB_MESSAGE_LISTENER",
			"WEB_MESSAGE_ARRAY_BUFFER"
		};
	}

	@Override
	public final int getWidth()
	{
		// Measured width minus both collapsed paddings plus the start (y) and end (z) paddings.
		// Example: 200 - 2*16 + 10 + 12 = 190.
		return ((ExtendedFloatingActionButton) target).getMeasuredWidth() -
			((ExtendedFloatingActionButton) target).getCollapsedPadding() * 2 +
			((ExtendedFloatingActionButton) target).y +
			((ExtendedFloatingActionButton) target).z;
	}

	/**
	 * Copies only the left, top and right insets before reapplying padding, and returns the insets
	 * unchanged so they are not consumed.
	 */
	@Override
	public final WindowInsetsSnapshot onApplyInsets(View v, WindowInsetsSnapshot insets)
	{
		((InsetsPadding) target).leftInset = insets.getLeftInset();
		((InsetsPadding) target).topInset = insets.getTopInset();
		((InsetsPadding) target).rightInset = insets.getRightInset();
		((InsetsPadding) target).applyInsets();

		return insets;
	}

	@Override
	public void i(int num)
	{
	}

	@Override
	public final TreeNode find(String str)
		throws EOFException
	{
		return ((NodeTree) target).find(str);
	}

	@Override
	public final ModelLoader build(MultiLoaderFactory parameters)
	{
		// Type 14 builds an asset loader and type 15 a resource loader that delegates to the
		// Uri-to-AssetFileDescriptor loader from parameters. Every other type builds a Uri loader.
		// Passing this makes this object the fetcher factory, so the matching buildFetcher casts
		// the same target (AssetManager or ContentResolver).
		switch (type) {
			case 14: {
				return new AssetModelLoader((AssetManager) target, this);
			}
			case 15: {
				return new ResourceModelLoader((Resources) target,
					parameters.build(Uri.class, AssetFileDescriptor.class));
			}
			default:{
				return new UriModelLoader(this);
			}
		}
	}

	@Override
	public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager,
																			  String assetPath)
	{
		com.bumptech.glide.load.data.k_2 fileDescriptorOpener = new com.bumptech.glide.load.data.k_2(
			assetManager, assetPath, 0);

		return fileDescriptorOpener;
	}

	@Override
	public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri)
	{
		// For the Uri variant target must be a ContentResolver.
		return new com.bumptech.glide.load.data.a_2((ContentResolver) target,
			uri, 0);
	}

	@Override
	public final void onTaskFinished(WorkTask task)
	{
		((TaskGroup) target).doneCount.addAndGet(task.doneCount.get());
		((TaskGroup) target).totalCount.addAndGet(task.totalCount.get());

		synchronized(task.lock) {
			task.lock.notifyAll();
		}
		if (task.state.get() == 2) {
			((TaskGroup) target).listener.onUpdate(
				((TaskGroup) target).snapshot(), null);
		}
	}

	@Override
	public void o(int num)
	{
	}

	@Override
    public final void onAnimationUpdate(View animation)
    {
		((View) ((DecorActionBar) target).containerView.getParent()).invalidate();
    }

	@Override
	public final void onComplete(MediaView inlineVideo)
	{
		MediaViewAdapter adapter = (MediaViewAdapter) target;
		// The video listener is optional; completion is ignored when none is set.
		if (adapter.videoListener != null) {
			adapter.videoListener.onVideoComplete();
		}
	}

	@Override
	public final void onEnterFullscreen(MediaView inlineVideo)
	{
	}

	@Override
	public final void onExitFullscreen(MediaView inlineVideo)
	{
	}

	@Override
	public final void onFullscreenBackground(MediaView inlineVideo)
	{
	}

	@Override
	public final void onFullscreenForeground(MediaView inlineVideo)
	{
	}

	@Override
	public final void onPause(MediaView inlineVideo)
	{
	}

	@Override
	public final void onPlay(MediaView inlineVideo)
	{
	}

	@Override
	public final void onPostMessage(
		WebView view,
		InvocationHandler message,
		Uri sourceOrigin,
		boolean isMainFrame,
		InvocationHandler replyProxy)
	{
		// Converts the boundary message into compat types: every port is wrapped in a
		// CallbackHandle. When payload support is on, type 0 becomes a string payload, type 1 an
		// array-buffer payload, and other types null. Without that support, the plain data is
		// wrapped.
		WebMessageBoundaryInterface messageBoundary =
			(WebMessageBoundaryInterface) BoundaryCasts.castTo(
				WebMessageBoundaryInterface.class,
				message);

		InvocationHandler[] ports =
			messageBoundary.getPorts();
		CallbackHandle[] compatPorts = new CallbackHandle[ports.length];
		for (int n = 0; n < ports.length; n++) {
			compatPorts[n] = new CallbackHandle(ports[n]);
		}

		MessagePayload messageImpl;
		if (WebFeatures.payloadSupport.isSupported()) {
			WebMessagePayloadBoundaryInterface messagePayloadBoundary =
				(WebMessagePayloadBoundaryInterface)
					BoundaryCasts.castTo(
						WebMessagePayloadBoundaryInterface.class,
						messageBoundary.getMessagePayload());
			switch (messagePayloadBoundary.getType()) {
				case 0 -> messageImpl = new MessagePayload(
					messagePayloadBoundary.getAsString()
				);
				case 1 -> messageImpl = new MessagePayload(
					messagePayloadBoundary.getAsArrayBuffer()
				);
				default -> messageImpl = null;
			}
		} else {
			messageImpl = new MessagePayload(
				messageBoundary.getData());
		}
		// Payloads of other types are dropped
		if (messageImpl != null) {
			// The reply proxy is obtained as a peer of the boundary object through the factory
			// before the target listener is called.
			IsomorphicObjectBoundaryInterface replyProxyBoundaryInterface =
				(JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(
					JsReplyProxyBoundaryInterface.class,
					replyProxy);
			ReplyProxy replyProxyCompat = (ReplyProxy) replyProxyBoundaryInterface
				.getOrCreatePeer(
					new ReplyProxyFactory(replyProxyBoundaryInterface, 0));

			((MessageListener) target).onPostMessage(view, messageImpl, sourceOrigin,
				isMainFrame, replyProxyCompat);
		}
	}

	@Override
	public final void onVolumeChange(MediaView mediaView_, float volume_)
	{
	}

	@Override
	public final boolean onOpenSubMenu(androidx.appcompat.view.menu.a_2 menu_)
	{
		androidx.appcompat.view.menu.a_2 co_menu = menu_;

		// The window callback may be null; the sub-menu is reported as handled either way.
		Window.Callback cb = ((ActivityDelegate) target).getWindowCallback();
		if (cb != null) {
			// 108 is the support action bar feature id
			cb.onMenuOpened(108, co_menu);
		}

		return true;
	}

	public final synchronized ResourceConverter findTranscoder(
		Class resourceClass,
		Class transcodeClass
	) {
		// Identity when the resource is already the requested type, for example String resource
		// with Object transcode. Otherwise the first matching entry in list order wins, and no
		// match throws. Synchronized on this, which the list lookup in findTranscodableTypes
		// shares.
		if (transcodeClass.isAssignableFrom(resourceClass)) {
			return IdentityConverter.INSTANCE;
		}
		List<ConverterEntry> transcoders =
			((List<ConverterEntry>) target);
		for (ConverterEntry candidate : transcoders) {
			if (candidate.fromClass.isAssignableFrom(resourceClass)
				&& transcodeClass.isAssignableFrom(candidate.toClass)) {
				return candidate.converter;
			}
		}

		throw new IllegalArgumentException("No transcoder registered to transcode from " +
			resourceClass + " to " + transcodeClass);
	}

	public final void addMigrations(
		SchemaMigration... migrations)
	{
		// Groups migrations by start version, then end version. Example: 1→2 and 1→3 share one
		// TreeMap under key 1. nozero records whether that start already had a map, so a new map
		// is stored exactly once. A repeated start/end pair replaces the earlier one after a
		// warning.
		boolean nozero = true;
		for (SchemaMigration migration : migrations) {
			nozero = true;
			int start = migration.startVersion;

			Map<Integer, TreeMap<
				Integer,
				SchemaMigration>> migrationMapping =
				(Map<Integer, TreeMap<Integer, SchemaMigration>>) target;
			Object value = migrationMapping.get(start);
			if (value == null) {
				nozero = false;
				value = new TreeMap<>();
			}
			TreeMap<Integer, SchemaMigration> treeMap =
				(TreeMap<Integer, SchemaMigration>) value;
			if (!nozero) {
				migrationMapping.put(start, treeMap);
			}
			int end = migration.endVersion;
			if (treeMap.containsKey(end)) {
                SchemaMigration existing = treeMap.get(end);
				Log.w("ROOM", "Overriding migration " + existing + " with " + migration
				);
			}
			treeMap.put(end, migration);
		}
	}

	public final synchronized ArrayList findTranscodableTypes(Class dataClass,
																																														Class handledResourceClasses)
	{
		ArrayList result = new ArrayList();
		// If the data class is already handled, the result is just that class. Otherwise it holds
		// each distinct toClass of the matching entries in list order, and may be empty.
		if (handledResourceClasses.isAssignableFrom(dataClass)) {
			result.add(handledResourceClasses);
			return result;
		} else {
			List<ConverterEntry> registeredResourceClassTemplates =
				(List<ConverterEntry>)target;
			for (ConverterEntry candidate : registeredResourceClassTemplates) {
				if (candidate.fromClass.isAssignableFrom(dataClass)
					&& handledResourceClasses.isAssignableFrom(candidate.toClass)
					&& !result.contains(candidate.toClass)) {
							result.add(candidate.toClass);
				}
			}
			return result;
		}
	}

	@Override
	public final Task then(Object object)
	{
		// Ignores its input and returns an already completed task holding TRUE.
		return Tasks.forResult(Boolean.TRUE);
	}

	/**
	 * Reads the cached settings file; returns null when it is missing or cannot be parsed.
	 */
	public final JSONObject readCachedSettings()
	{
		// Log levels 3 and 2 are debug and verbose. A missing file returns null without an error;
		// any read or parse failure is logged and also returns null.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
		}
		JSONObject settings = null;
		FileInputStream stream = null;
		try {
			File settingsFile = (File) target;
			if (settingsFile.exists()) {
				stream = new FileInputStream(settingsFile);
				settings = new JSONObject(StreamUtils.readFully(stream));
			} else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
				Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
			}
		} catch (Exception e) {
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
		} finally {
			StreamUtils.closeQuietly(stream, "Error while closing settings cache file.");
		}
		return settings;
	}

	/**
	 * Builds the certificate chain from the leaf certificate up to a trusted certificate.
	 */
	public final ArrayList buildCertificateChain(List<X509Certificate> x509Certs)
		throws SSLPeerUnverifiedException
	{
		// Attempt to build the chain from the first cert
		ArrayDeque queue = new ArrayDeque(x509Certs);
		// The first certificate is taken as the leaf; an empty list makes removeFirst throw
		// NoSuchElementException. The loop runs at most 9 steps, each adding one link.
		ArrayList result = new ArrayList();
		result.add(queue.removeFirst());
		boolean foundValidCert = false;
		for (int c = 0; c < 9; ++c) {
			X509Certificate root = (X509Certificate) result.get(result.size() - 1);
			X509Certificate trusted = ((TrustedCertIndex) target)
				.findByIssuerAndSignature((root));
			// A trusted match is appended unless it is the lone leaf itself. If it is self-issued
			// and verifies with its own key, the chain is complete. Otherwise foundValidCert is
			// set and the next step continues from the last link.
			if (trusted != null) {
				// The trusted cert is not added again when it is the leaf itself
				if (result.size() > 1 || !root.equals(trusted)) {
					result.add(trusted);
				}
				Principal issuer = trusted.getIssuerDN();
				Principal subject = trusted.getSubjectDN();
				if (issuer.equals(subject)) {
					// A self-signed trusted cert ends the chain
					boolean verified = false;
					try {
						PublicKey trustedPublicKey = trusted.getPublicKey();
						trusted.verify(trustedPublicKey);
						verified = true;
					} catch (GeneralSecurityException gse) {
					}
					if (verified) {
						return result;
					}
				}
				foundValidCert = true;
				continue;
			}
			boolean hasMore = false;
			Iterator candidates = queue.iterator();
			X509Certificate xcert;
			// Searches the remaining certificates for one whose subject equals the last link's
			// issuer and whose key verifies its signature. The match is removed from the queue so
			// it cannot be reused.
			do {
				if (!candidates.hasNext()) {
					// No remaining cert signed the current last link of the chain
					if (!foundValidCert) {
						throw new SSLPeerUnverifiedException(
							"Failed to find a trusted cert that signed " + root
						);
					}
					return result;
				}
				Principal prn_isser = root.getIssuerDN();
				xcert = (X509Certificate) candidates.next();
				Principal prn_subj = xcert.getSubjectDN();
				if (prn_isser.equals(prn_subj)) {
					try {
						root.verify(xcert.getPublicKey());
						hasMore = true;
					} catch (GeneralSecurityException gse) {
						// keep trying
					}
				}
			} while (!hasMore);
			candidates.remove();
			result.add(xcert);
		}

		// Reached only when 9 steps neither completed the chain nor ran out of candidates.
		throw new SSLPeerUnverifiedException(
			"Certificate chain too long: " + result
		);
	}
}
