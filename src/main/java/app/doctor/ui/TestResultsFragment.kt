/*
 * Builds a screen that reports whether tests passed. It inflates the layout and asks the
 * registry's result source whether the current result is native or web view, then checks that
 * kind's step flags for the current platform ordinal. The outcome picks a success or failure title
 * and bitmap from the image asset provider. Two buttons then get labels, click and touch handlers,
 * and bitmap backgrounds. Every registry read casts a field of AppRegistry.instance to a concrete
 * type and asserts the instance with !!, so the registry must be populated before this view is
 * created or the read throws.
 */
package app.doctor.ui

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import registry.AppRegistry
import assets.ImageAssetProvider
import platform.TestPlatform
import results.TestResultSource
import results.TestResultsState
import outcomes.NativeTestResult
import outcomes.WebViewTestResult
import app.ui.root.HttpStatusException
import screens.DoctorScreen

class TestResultsFragment : DoctorScreen() {
    override fun onCreateContentView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {

        // With attachToRoot false, group only supplies layout parameters and the view is returned
        // unattached.
        val view = inflater.inflate(2131558496, group, false)

        // Both result sets are read once up front and may be null. A null set makes its branch
        // show failure rather than throw.
        val nativeTestResults =
            (
                AppRegistry.instance!!.resultsState as TestResultsState
                ).nativeResults

        val webViewTestResults =
            (
                AppRegistry.instance!!.resultsState as TestResultsState
                ).webViewResults

        val imageTitle =
            view.findViewById<TextView>(
                2131362139
            )

        val imageResults =
            view.findViewById<ImageView>(
                2131362138
            )

        // This when has no else branch. If the current result is neither native nor web view, the
        // title and image keep whatever the layout defines.
        when {

            (
                AppRegistry.instance!!.resultSource as TestResultSource
                ).currentResult() is NativeTestResult -> {

                // A pass needs every step for the platform: ordinal 0 checks six primary flags,
                // ordinal 1 the secondary ones, and any other ordinal throws before any text is
                // set. The throw only happens when nativeTestResults is non-null, because && stops
                // at the null check first. For example, on ordinal 0 with only the fifth flag
                // false, the chain short-circuits to false and the failure text and image are
                // used.
                if (
                    nativeTestResults != null &&
                    when (
                        (
                            AppRegistry.instance!!.platform as TestPlatform
                            ).ordinal
                    ) {

                        0 -> {
                            nativeTestResults.primaryFirstStepPassed &&
                                nativeTestResults.primarySecondStepPassed &&
                                nativeTestResults.primaryThirdStepPassed &&
                                nativeTestResults.primaryFourthStepPassed &&
                                nativeTestResults.primaryFifthStepPassed &&
                                nativeTestResults.primarySixthStepPassed
                        }

                        // For example, three secondary flags true with the extra step enabled but
                        // not passed gives !true || false, which is false, so the result is a
                        // failure.
                        1 -> {
                            // The extra step only has to pass when it is enabled.
                            nativeTestResults.secondaryFirstStepPassed &&
                                nativeTestResults.secondarySecondStepPassed &&
                                nativeTestResults.secondaryThirdStepPassed &&
                                (!nativeTestResults.secondaryExtraStepEnabled ||
                                    nativeTestResults.secondaryExtraStepPassed)
                        }

                        else -> throw HttpStatusException(20)
                    }
                ) {

                    // Title and image are set together in each branch, so the text and bitmap
                    // always match the same outcome.
                    imageTitle.text =
                        "You have successfully completed tests for your native framework."

                    imageResults.setImageBitmap(
                        (
                            AppRegistry.instance!!.imageAssets as ImageAssetProvider
                            ).getBitmap(
                                "native_test_success"
                            )
                    )

                } else {

                    imageTitle.text =
                        "Your native framework tests failed and were not completed."

                    imageResults.setImageBitmap(
                        (
                            AppRegistry.instance!!.imageAssets as ImageAssetProvider
                            ).getBitmap(
                                "native_test_failure"
                            )
                    )
                }
            }

            (
                AppRegistry.instance!!.resultSource as TestResultSource
                ).currentResult() is WebViewTestResult -> {

                // Web view results use fewer flags. commonStepPassed is required on both
                // platforms, plus two primary flags on ordinal 0 or one secondary flag on ordinal
                // 1. As above, a null set skips the ordinal check entirely, so no exception is
                // thrown.
                if (
                    webViewTestResults != null &&
                    when (
                        (
                            AppRegistry.instance!!.platform as TestPlatform
                            ).ordinal
                    ) {

                        0 -> {
                            webViewTestResults.commonStepPassed &&
                                webViewTestResults.primaryFirstStepPassed &&
                                webViewTestResults.primarySecondStepPassed
                        }

                        1 -> {
                            webViewTestResults.commonStepPassed &&
                                webViewTestResults.secondaryFirstStepPassed
                        }

                        else -> throw HttpStatusException(20)
                    }
                ) {

                    imageTitle.text =
                        "You have successfully completed tests for your web view framework."

                    imageResults.setImageBitmap(
                        (
                            AppRegistry.instance!!.imageAssets as ImageAssetProvider
                            ).getBitmap(
                                "web_view_test_success"
                            )
                    )

                } else {

                    imageTitle.text =
                        "Your web view tests failed and were not completed."

                    imageResults.setImageBitmap(
                        (
                            AppRegistry.instance!!.imageAssets as ImageAssetProvider
                            ).getBitmap(
                                "web_view_test_failure"
                            )
                    )
                }
            }
        }

        val continueTesting =
            view.findViewById<Button>(
                2131362136
            )

        continueTesting.text =
            "Continue testing"

        // Each button gets its own argument pair for c_2 and ButtonTouchEffect: 3 and 2 here,
        // versus 2 and 1 for the second button.
        continueTesting.setOnClickListener(
            com.lansano.otpublishers.headless.cmp.ui.adapters.c_2(
                3
            )
        )

        continueTesting.setOnTouchListener(
            ButtonTouchEffect(
                2
            )
        )

        val openTestResults =
            view.findViewById<Button>(
                2131362137
            )

        openTestResults.text =
            "Open test results"

        openTestResults.setOnClickListener(
            com.lansano.otpublishers.headless.cmp.ui.adapters.c_2(
                2
            )
        )

        openTestResults.setOnTouchListener(
            ButtonTouchEffect(
                1
            )
        )

        // These lookups use the same ids as continueTesting and openTestResults, so they set the
        // backgrounds of those same two buttons.
        view.findViewById<Button>(
            2131362136
        ).background = BitmapDrawable(
            requireResources(),
            (
                AppRegistry.instance!!.imageAssets as ImageAssetProvider
                ).getBitmap(
                    "rectangle_full_regular"
                )
        )

        view.findViewById<Button>(
            2131362137
        ).background = BitmapDrawable(
            requireResources(),
            (
                AppRegistry.instance!!.imageAssets as ImageAssetProvider
                ).getBitmap(
                    "rectangle_empty_regular"
                )
        )

        // The view is returned with all text, images, listeners and backgrounds already applied.
        return view
    }
}
