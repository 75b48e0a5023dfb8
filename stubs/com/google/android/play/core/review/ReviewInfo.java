// Stand-in for the Play Core review handle (the library is not available to this build). The
// stand-in manager never hands one out, since there is no store to review in.
package com.google.android.play.core.review;

public class ReviewInfo {
}
