// Left out of the build: SplashMainActivity's inline expansions of UMP's ConsentDebugSettings/ConsentRequestParameters builders, Glide's with/load/into and Lottie's playAnimation (private fields), verbatim; the activity calls the public API.
package com.zalvifen.fileviewer.reader.manipulation;

import anim.LottieUserAction;
import com.bumptech.glide.manager.t_2;
import privacy.ConsentRequest;
import privacy.DebugSettings;
import request.ConsentRequestBuilder;

final class SplashMainActivityLibraryParts {
	void initView(Uri parsed, LottieAnimationView lottieAnimationView) {
		ConsentRequestBuilder consentRequestBuilder = new ConsentRequestBuilder(this);
		((List) consentRequestBuilder.testDeviceIds).add("TEST-DEVICE-HASHED-ID");
		DebugSettings debugSettings = consentRequestBuilder.build();
		t_2 requestBuilder = new t_2(2);
		requestBuilder.b = debugSettings;
		ConsentRequest callback = new ConsentRequest(requestBuilder);

			com.bumptech.glide.b_2.b(this).e(this).k(parsed).C(((ActivityScreenSplashBinding) getBinding()).ivLogo);

		LottieUserAction playOption = LottieUserAction.PLAY_OPTION;
		lottieAnimationView.k.add(playOption);
		lottieAnimationView.e.j();
	}
}
