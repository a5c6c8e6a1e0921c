/*
 * Asks for an in-app Play review once at least REVIEW_AFTER_NUM_SENT barcodes have been sent to
 * the server and the fragment state is not saved. The review info is requested asynchronously, and
 * the flow is launched from its completion listener.
 */
package com.renvinia.clzscanner.main

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

private const val REVIEW_AFTER_NUM_SENT = 15

private fun MainActivity.launchReviewFlow(
  manager: ReviewManager,
  reviewInfo: ReviewInfo
) {
  val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo)
  flow.addOnCompleteListener { }
}

suspend fun MainActivity.emptyAfterSyncReview(
) {
  val sharedPrefs = appContainer.prefs

  val shouldTryReview = sharedPrefs.getNumBarcodesSentToServer() >= REVIEW_AFTER_NUM_SENT
  val canShowReview = !supportFragmentManager.isStateSaved

  if (shouldTryReview && canShowReview) {
    // Falls back to the activity if applicationContext is null.
    val manager = ReviewManagerFactory.create(applicationContext ?: this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener {
      if (it.isSuccessful) {
        val reviewInfo: ReviewInfo = it.result
        launchReviewFlow(manager, reviewInfo)
      }
    }
  }
}
