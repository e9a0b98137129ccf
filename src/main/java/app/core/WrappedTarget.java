/*
 * Holds one untyped target object and routes many unrelated callbacks and helpers to it; each
 * constructor fills target with a different kind of object, and each method casts target to the
 * type it expects, so a method only works on an instance built for it and otherwise throws
 * ClassCastException. The code covers key-array validation, block-cipher setup and streaming
 * encryption, collection factories keyed by a number, Dropbox file calls on named API routes, a
 * ranged download writer, menu, inset and pager callbacks, ad reporting and a document-scanner
 * failure handler. Nothing here checks that the target matches the method called.
 */
package app.core;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.k1_2;
import androidx.appcompat.widget.k_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.component.Sg.YFl.EH;
import com.bytedance.sdk.component.Sg.YFl.Sg_2;
import com.bytedance.sdk.component.Sg.YFl.rkt;
import com.bytedance.sdk.component.Sg.YFl.tN;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.dropbox.core.files.request.ad_2;
import com.dropbox.core.q_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.squareup.okhttp.f0_2;

import ei.d0_2;

import g0.n0_2;

import ga.b1_2;
import ga.d2_2;
import ga.f2_2;
import ga.g0_2;
import ga.g1_2;
import ga.h0_2;
import ga.h1_2;
import ga.h2_2;
import ga.i2_2;
import ga.j1_2;
import ga.j2_2;
import ga.j_2;
import ga.l1_2;
import ga.m1_2;
import ga.p_2;
import ga.r_2;
import ga.t_2;
import ga.u1_2;
import ga.u2_2;
import ga.v1_2;
import ga.v2_2;
import ga.v_2;
import ga.w0_2;
import ga.x0_2;
import ga.x1_2;
import ga.z0_2;
import ga.z1;

import j3.l_2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import l0.h_2;
import l0.u_2;

import o1.a0_2;
import o1.c2_2;
import o1.d1_2;

import org.bouncycastle.crypto.OutputLengthException;

import qf.n_2;

import u3.w_2;

public final class WrappedTarget
		implements k1_2, h_2, u_2, p1.u_2, tN, PAGNativeAdInteractionListener, a0_2,
		he.a_2, n_2, OnFailureListener, ji.c_2 {

	/**
	 * Set once by a constructor and read by every method through a cast; it is public and mutable,
	 * so assigning a different object changes which methods can run.
	 */
	public Object target;

	/**
	 * Checks run in a fixed order: null params, then any null key, then key count against
	 * params.c, then each key length against params.a. For example, params.c = 3 and params.a = 32
	 * require exactly three 32-byte arrays. A null publicKeys array fails on its length read with
	 * NullPointerException.
	 */
	public WrappedTarget(ai.a_2 params, byte[][] publicKeys) {
		if (params == null) {
			throw new NullPointerException("params == null");
		}
		boolean nullByteArray = false;
		for (int i = 0; i < publicKeys.length; i++) {
			if (publicKeys[i] == null) {
				nullByteArray = true;
				break;
			}
		}
		if (nullByteArray) {
			throw new NullPointerException("publicKey byte array == null");
		}
		if (publicKeys.length != params.c) {
			throw new IllegalArgumentException("wrong publicKey size");
		}
		int numLayer = publicKeys.length;
		int treeHeight = params.a;
		for (int i = 0; i < numLayer; i++) {
			if (publicKeys[i].length != treeHeight) {
				throw new IllegalArgumentException("wrong publicKey format");
			}
		}

		target = com.facebook.appevents.g_2.d(publicKeys);
	}

	public WrappedTarget(g1.m_2 value) {
		target = value;
	}

	public WrappedTarget(Object value) {
		target = value;
	}

	@Override
	public final d0_2 j(String name) throws EOFException {
		return ((ei.a_2) this.target).g(0);
	}

	@Override
	public final void onAdClicked() {
		if (((yb.k_2) this.target).g != null) {
			((yb.k_2) this.target).g.reportAdClicked();
		}
	}

	@Override
	public final void onAdDismissed() {
		//nothing
	}

	@Override
	public final void onAdShowed() {
		if (((yb.k_2) this.target).g != null) {
			((yb.k_2) this.target).g.reportAdImpression();
		}
	}

	@Override
	public final Object t() {
		return new LinkedHashSet();
	}

	/**
	 * target wraps this instance, so that object can call back into the methods of this class.
	 */
	public WrappedTarget(h.a_2 source) {
		target = new h8.e_2(this);
	}

	/**
	 * The direction flag c is stored and b() is called before the inner cipher d is initialised
	 * with the key and IV, so buffering starts from this state. finalizeBlock later reads c to
	 * decide whether to reserve an extra block.
	 */
	public WrappedTarget(boolean encrypt, byte[] keyBytes, byte[] ivBytes) {
		jn.a_2 engine = new jn.a_2();

		he.c_2 blockCipher = new he.c_2(engine);
		target = new kn.a_2(blockCipher);

		ln.a_2 keyParam = new ln.a_2(keyBytes);
		ln.b_2 keyParamWithIV = new ln.b_2(keyParam, ivBytes);

		kn.a_2 cipher = (kn.a_2) target;
		cipher.c = encrypt;

		cipher.b();

		cipher.d.a(encrypt, keyParamWithIV);
	}

	/**
	 * Both branches receive the same three values; API level 25 and above uses t1.d_2, and older
	 * levels use w_2 with two extra fixed arguments.
	 */
	public WrappedTarget(Uri contentUri, ClipDescription description, Uri linkUri) {
		if (Build.VERSION.SDK_INT >= 25) {
			target = new t1.d_2(contentUri, description, linkUri);
		} else {
			target = new w_2(contentUri, description, linkUri, 8, 0);
		}
	}

	/**
	 * Kind 17 gives a ConcurrentHashMap, 27 a LinkedHashSet (used by removeCall), 20 leaves target
	 * null, and any other value gives an empty ArrayDeque (used by recycle).
	 */
	public WrappedTarget(int kind) {
		if (kind == 17) {
			target = new ConcurrentHashMap<>();
		} else if (kind == 27) {
			target = new LinkedHashSet<>();
		} else if (kind != 20) {
			char[] table = v8.n_2.a;
			target = new ArrayDeque<>(0);
		}
	}

	/**
	 * Accepts only a "data:image" URL whose header before the first comma ends in ";base64"; for
	 * "data:image/png;base64,XXXX" the header is "data:image/png;base64" and only the part after
	 * the comma is decoded. Flag 0 is Base64.DEFAULT, and badly formed base64 makes decode throw
	 * IllegalArgumentException.
	 */
	public static ByteArrayInputStream toImageStream(String url) {
		if (!url.startsWith("data:image")) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}
		final int commaIndex = url.indexOf(',');
		if (commaIndex == -1) {
			throw new IllegalArgumentException("Missing comma in data URL.");
		}

		final String imageInfo = url.substring(0, commaIndex);
		// only the base64 marker of the header is checked, not the mime type
		if (!imageInfo.endsWith(";base64")) {
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}
		final String base64Data = url.substring(commaIndex + 1);
		final byte[] data = Base64.decode(base64Data, 0);
		return new ByteArrayInputStream(data);
	}

	/**
	 * Returns false without forwarding when the submenu is the target's current menu c. The
	 * getClass call throws NullPointerException if field A is null; otherwise the result comes
	 * from listener e, or false when there is none.
	 */
	@Override
	public final boolean p(androidx.appcompat.view.menu.a_2 subMenu) {

		androidx.appcompat.view.menu.a_2 new_current = ((k_2) this.target).c;

		if (subMenu == new_current) {
			return false;
		}

		((androidx.appcompat.view.menu.b_2) subMenu).A.getClass();

		if (((k_2) this.target).e != null) {

			return ((k_2) this.target).e.p(subMenu);
		}

		return false;
	}

	@Override
	public final void c(androidx.appcompat.view.menu.a_2 menu, boolean closeAll) {

		// The submenu's k() is told c(false) before the close is forwarded, so it happens even
		// when no listener e is set.
		if (menu instanceof androidx.appcompat.view.menu.b_2) {
			androidx.appcompat.view.menu.b_2 new_current_list = (androidx.appcompat.view.menu.b_2) menu;
			new_current_list.k().c(false);
		}

		if (((k_2) this.target).e != null) {
			((k_2) this.target).e.c(menu, closeAll);
		}
	}

	/**
	 * The next index comes from the view passed in, but the move is made on provider.d, and only
	 * when its flag r is set; the method reports the event as handled either way.
	 */
	@Override
	public final boolean e(View view) {

		ViewPager2 viewPager = (ViewPager2) view;

		l_2 provider = (l_2)target;

		int nextIndex = viewPager.getCurrentItem() + 1;
		ViewPager2 viewPager2 = provider.d;
		if(viewPager2.r){
			viewPager2.c(nextIndex,true);
		}

		return true;
	}

	@Override
	public final c2_2 h(View view, c2_2 insets) {
		AppBarLayout appBarLayout = (AppBarLayout) target;
		WeakHashMap registry = d1_2.a;

		// Insets are kept only when the layout fits system windows; otherwise null is stored. The
		// layout is redrawn and re-laid out only when the stored value changes, and the caller
		// always gets the original insets back.
		c2_2 newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
		if (!Objects.equals(appBarLayout.g, newInsets)) {
			appBarLayout.g = newInsets;
			appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
			appBarLayout.requestLayout();
		}
		return insets;
	}

	@Override
	public final boolean i(androidx.appcompat.view.menu.a_2 menu, MenuItem item) {

		return false;
	}

	/**
	 * If the action menu view exists and its t field reports k() true, the panel is reported
	 * closed. Otherwise the window callback is asked to prepare the panel, and onMenuOpened runs
	 * only if that returns true.
	 */
	@Override
	public final void s(androidx.appcompat.view.menu.a_2 menu) {

		boolean isShowing = false;
		ActionMenuView mMenuView = ((n0_2) this.target).a.a.a;

		if (mMenuView != null) {

			k_2 panelStatus = mMenuView.t;
			isShowing = (panelStatus != null && panelStatus.k());
		}

		if (isShowing) {

			((n0_2) this.target).b.onPanelClosed(108, menu);
		} else {

			if (((n0_2) this.target).b.onPreparePanel(0, null, menu)) {

				((n0_2) this.target).b.onMenuOpened(108, menu);
			}
		}
	}

	@Override
	public final void g(Bundle bundle) {

		((ae.c_2) (ae.b_2) target).a("clx", "_ae", bundle);
	}

	/**
	 * Sends the delete request; the returned metadata is not used. A route error of type n_2 is
	 * rethrown as e_2 carrying its fields b and a, and other exceptions propagate unchanged.
	 */
	public void deleteFile(String folderPath) throws com.dropbox.core.e.g.e_2, com.dropbox.core.u_2 {
		x0_2 deleteArg = new x0_2(folderPath, null);
		try {
			v2_2 result;
			ca.a_2 client = (ca.a_2) target;
			result = (v2_2) client.b("2/files/delete", deleteArg, w0_2.b, u2_2.b, z0_2.b);
		} catch (com.dropbox.core.n_2 de) {
			throw new com.dropbox.core.e.g.e_2(de.b, (b1_2) de.a);
		}

	}

	public void moveFile(String fromPath, String toPath) throws ad_2, com.dropbox.core.u_2 {
		ga.f fromToArg = new ga.f(fromPath, toPath, false, false, false);
		try {
			v2_2 result;
			ca.a_2 client = (ca.a_2) target;
			result = (v2_2) client.b("2/files/move", fromToArg, ga.e_2.b, u2_2.b, ga.h_2.b);
		} catch (com.dropbox.core.n_2 fe) {
			throw new ad_2(fe.b, (j_2) fe.a);
		}
	}

	/**
	 * Unlike its sibling methods, this call goes through client.d with an empty option list and
	 * returns that result directly.
	 */
	public w9.c_2 listSharedLinks(String folderPath)
			throws com.dropbox.core.e.g.j_2, com.dropbox.core.u_2 {

		h1_2 arg = new h1_2(folderPath, null);
		List options = Collections.emptyList();
		try {
			ca.a_2 client = (ca.a_2) target;
			g1_2 argSerializer = g1_2.b;
			m1_2 resultSerializer = m1_2.b;
			j1_2 errorSerializer = j1_2.b;
			return client.d(arg, options);
		} catch (com.dropbox.core.n_2 e) {
			throw new com.dropbox.core.e.g.j_2(e.b, (l1_2) e.a);
		}
	}

	public j2_2 listFolder(String folderPath)
			throws com.dropbox.core.e.g.u_2, com.dropbox.core.u_2 {

		d2_2 listArg = new d2_2(folderPath,
				false, false, false, false, true, null, null, null);
		try {
			j2_2 result;
			ca.a_2 client = (ca.a_2) target;
			result = (j2_2) client.b("2/files/list_folder", listArg, ga.c2_2.b, i2_2.b, f2_2.b);
			return result;
		} catch (com.dropbox.core.n_2 le) {
			throw new com.dropbox.core.e.g.u_2(le.b, (h2_2) le.a);
		}
	}

	/**
	 * The start, append and finish calls only open an uploader through client.c and pair it with
	 * the client's c string. The last argument to r_2 is 2 for start, 0 for append and 1 for
	 * finish, and no route error is translated here.
	 */
	public r_2 startUploadSession()
			throws q_2 {

		h0_2 arg = new h0_2(false);

		w_2 uploader;

		ca.a_2 client = (ca.a_2) target;
		uploader = client.c("2/files/upload_session/start", arg, g0_2.b);

		String auth = ((ca.a_2) target).c;
		return new r_2(uploader, auth, 2);
	}

	public r_2 appendUploadSession(t_2 cursor)
			throws q_2 {

		ga.q_2 arg = new ga.q_2(cursor, false);

		w_2 uploader;

		ca.a_2 client = (ca.a_2) target;
		uploader = client.c("2/files/upload_session/append_v2", arg, p_2.b);

		String auth = ((ca.a_2) target).c;

		return new r_2(uploader, auth, 0);
	}

	public r_2 finishUploadSession(t_2 cursor, ga.b_2 commit)
			throws q_2 {

		v_2 arg = new v_2(cursor, commit);

		w_2 uploader;

		ca.a_2 client = (ca.a_2) target;
		uploader = client.c("2/files/upload_session/finish", arg, ga.u_2.b);

		String auth = ((ca.a_2) target).c;

		return new r_2(uploader, auth, 1);
	}

	public v2_2 getMetadata(String path)
			throws com.dropbox.core.e.g.q_2, com.dropbox.core.u_2 {

		v1_2 metadataArg = new v1_2(path, false, false, false, null);
		try {
			v2_2 metadata;

			ca.a_2 client = (ca.a_2) target;
			metadata = (v2_2) client.b("2/files/get_metadata", metadataArg, u1_2.b, u2_2.b, x1_2.b);
			return metadata;
		} catch (com.dropbox.core.n_2 de) {
			throw new com.dropbox.core.e.g.q_2(de.b, (z1) de.a);
		}
	}

	/**
	 * Synchronized on this instance; target must be the Set built with kind 27, and removing a
	 * call that is not present has no effect.
	 */
	public final synchronized void removeCall(f0_2 call) {
		((Set) target).remove(call);
	}

	/**
	 * Any null response, failed response or thrown error leaves g false and a at -1. On success, a
	 * becomes the body length plus the start offset e, which is the expected final file length.
	 */
	@Override
	public void YFl(Sg_2 call, EH response) {

		if (response != null) {
			InputStream inputStream = null;
			rkt rktBody = null;
			try {
				((f9.a_2) target).g = response.AlY();

				if (!((f9.a_2) target).g) {
					((f9.a_2) target).g = false;
					((f9.a_2) target).a = -1;
				} else {
					rktBody = response.vc();

					if (((f9.a_2) target).g && rktBody != null) {
						((f9.a_2) target).a = rktBody.YFl() + ((f9.a_2) target).e;
						inputStream = rktBody.tN();

					}

					if (inputStream != null) {
						int sliceSize = 8 * 1024;
						byte[] buffer = new byte[sliceSize];
						int offset = 0;
						long writePosition = ((f9.a_2) target).e;
						long totalRead = 0;
						int read;
						// Example: with e = 1000 and a 20000-byte body, a is 21000; flushes happen
						// at totalRead 8192, 16384 and 20000, writing at positions 1000, 9192 and
						// 17384, and the last write of 3616 bytes ends at 21000.
						while ((read = inputStream.read(buffer, offset, sliceSize - offset)) != -1) {
							offset += read;
							totalRead += read;

							// write once a full slice is buffered or the whole body has been read
							boolean flush = totalRead % sliceSize == 0
									|| totalRead == ((f9.a_2) target).a - ((f9.a_2) target).e;
							((f9.a_2) target).i.pDU();
							((f9.a_2) target).i.GA();

							if (flush) {
								// File writes are serialised on the shared lock object b.
								synchronized (((f9.a_2) target).b) {
									RandomAccessFile file = ((f9.a_2) target).h;
									int seekPosition = Long.valueOf(writePosition).intValue();
									((f9.a_2) target).i.pDU();
									try {
										file.seek(seekPosition);
										file.write(buffer, 0, offset);

									} catch (Throwable e) {
										throw e;
									}

									writePosition += offset;
									offset = 0;
								}
							}
						}

						((f9.a_2) target).i.GA();
					}
				}

			} catch (Throwable e) {

				((f9.a_2) target).g = false;
				((f9.a_2) target).a = -1;

			} finally {
				// Cleanup errors are ignored. Completion runs only when the download succeeded and
				// the length of c equals the expected total a.
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					if (rktBody != null) {
						rktBody.close();
					}
					response.close();
					if (((f9.a_2) target).g && ((f9.a_2) target).c.length() == ((f9.a_2) target).a) {
						f9.a_2.a((f9.a_2) target);
					}
				} catch (Throwable e) {

				}
			}

		} else {
			((f9.a_2) target).g = false;
			((f9.a_2) target).a = -1;
		}
	}

	/**
	 * A transport error sets the same failure state as a failed response.
	 */
	@Override
	public void YFl(Sg_2 call, IOException e) {
		((f9.a_2) target).g = false;
		((f9.a_2) target).a = -1;

	}

	/**
	 * Fields b and c are cleared before pooling so a queued chunk keeps no references; target must
	 * be a Queue.
	 */
	public final synchronized void recycle(c8.d_2 chunk) {
		chunk.b = null;
		chunk.c = null;
		((Queue) target).offer(chunk);
	}

	/**
	 * Output size is the buffered count rounded up to a whole block, plus one more block when
	 * encrypting and the count is already aligned. With 16-byte blocks, 5 buffered bytes reserve
	 * 16; 0 bytes reserve 16 when encrypting and 0 when decrypting.
	 */
	public byte[] finalizeBlock() {

		byte[] out;

		kn.a_2 cipher = (kn.a_2) target;
		int resultLen = cipher.b;
		byte[] lastBlock = cipher.a;
		int lastBlocklen = lastBlock.length;

		int leftOverBytesLen = resultLen % lastBlocklen;
		if (leftOverBytesLen == 0) {
			if (cipher.c) {
				resultLen += lastBlocklen;
			}
		} else {
			resultLen -= leftOverBytesLen;
			resultLen += lastBlocklen;
		}

		out = new byte[resultLen];

		int written;
		try {
			written = ((kn.a_2) target).a(out);
			if (written == resultLen) {
				return out;
			}
		} catch (Exception e) {
			return out;
		}
		// fewer bytes were produced than reserved, so trim the output
		byte[] res = new byte[written];
		System.arraycopy(out, 0, res, 0, written);
		return res;
	}

	/**
	 * The output size counts only the whole blocks of buffered plus new bytes, and holds back one
	 * full block when the total is aligned, leaving it for finalizeBlock. With 16-byte blocks, 4
	 * buffered plus 30 new gives 34, so 32 bytes are output; a total of 32 outputs 16. out is null
	 * when nothing fits.
	 */
	public byte[] processBytes(int offset, int length, byte[] input) {

		byte[] out;

		kn.a_2 var5 = (kn.a_2) target;

		int resultLen = var5.b + length;
		byte[] lastBlock = var5.a;
		int lastBlocklen = lastBlock.length;
		int leftOverBytesLen = resultLen % lastBlocklen;

		int maxBytes = leftOverBytesLen == 0
				? Math.max(0, resultLen - lastBlocklen)
				: resultLen - leftOverBytesLen;

		if (maxBytes > 0) {
			out = new byte[maxBytes];
		} else {
			out = null;
		}

		kn.a_2 cipher = (kn.a_2) target;

		if (length < 0) {
			throw new IllegalArgumentException("Can't have a negative input length!");
		}

		int blockSize = cipher.d.c();

		int totalLen = cipher.b + length;
		byte[] buffer = cipher.a;
		int bufferLen = buffer.length;
		int remainder = totalLen % bufferLen;
		int outputLen = remainder == 0
				? Math.max(0, totalLen - bufferLen)
				: totalLen - remainder;

		if (outputLen > 0 && outputLen > out.length) {
			throw new OutputLengthException();
		}

		int bufferSize = cipher.a.length;
		int bufferOffset = cipher.b;
		int gapLen = bufferSize - bufferOffset;
		int inputOffset = offset;
		// Example: 4 bytes buffered and length 30 gives gapLen 12; the gap is filled and that
		// block processed, the loop then processes one 16-byte block straight from input, and the
		// last 2 bytes are buffered, so b becomes 2.
		if (length > gapLen) {
			System.arraycopy(input, inputOffset, cipher.a, bufferOffset, gapLen);
			int written = cipher.d.b(0, 0, cipher.a, out);
			cipher.b = 0;
			length -= gapLen;
			inputOffset += gapLen;
			// The loop continues while more than one buffer length remains, so at least one
			// block's worth always stays buffered.
			while (length > cipher.a.length) {
				written += cipher.d.b(inputOffset, written, input, out);
				length -= blockSize;
				inputOffset += blockSize;
			}
		}

		System.arraycopy(input, inputOffset, cipher.a, cipher.b, length);
		cipher.b += length;


		return out;
	}

	@Override
	public void onFailure(Exception exception) {
		// The result code is set before finish so the caller receives 0 (Activity.RESULT_CANCELED)
		// along with the CANCELLED status.
		GmsDocumentScanningDelegateActivity delegateActivity = (GmsDocumentScanningDelegateActivity) this.target;
		if (Log.isLoggable("GmsDocScanDelAct", Log.ERROR)) {
			Log.e("GmsDocScanDelAct", "Failed to handle scanning result", exception);
		}
		delegateActivity.setResult(0);
		delegateActivity.H(zzmk.CANCELLED, 0);
		delegateActivity.finish();
	}
}
