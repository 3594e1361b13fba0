/*
 * Static helpers for integer arithmetic and string building, plus a routine that looks up a
 * fragment's string resource, passes it with a local title to i_2.e, and then binds it to the view
 * bindings with a URL and message.
 */
package com.jalletia.residential;

import access.MobileAccessFragment;

import bindings.ViewBindings;

import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;

import app.store.i_2;

import triggers.OpeningTriggerSource;

public final class ControlDetailsHelper {

	public static int scaleAndOffset(int a, int b, int c, int d) {
		// Multiplication comes before the truncating division, so (7*3)/2+1 gives 10 and not
		// 7/2*3+1 = 10 by chance; a c of zero throws ArithmeticException, and a*b can overflow
		// int.
		return ((a * b) / c) + d;
	}

	public static int sumAndOffsetVia(int fromD, int a, int b, OpeningTriggerSource pricingApi, int paramE, int plus) {
		return pricingApi.compute(fromD + a + b, paramE) + plus;
	}

	public static String concatWith(String label, MobileAccessFragment handle) {
		return label + handle;
	}

	public static void showControlDetail(
			ControlDetailsFragment fragment,
			int titleRes,
			String titleLocal,
			ViewBindings binding,
			String heroUrl,
			String msg) {
		String title = fragment.getString(titleRes);
		i_2.e(title, titleLocal);
		binding.bind(heroUrl, title, msg);
	}
}
