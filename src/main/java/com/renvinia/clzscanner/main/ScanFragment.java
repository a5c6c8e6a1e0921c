/*
 * Camera fragment that runs the decoders picked in setBarcodeDecoders (OCR, ML Kit, ZXing) and
 * turns their reads into one reported barcode string. Each decoder listener wraps its read as a
 * ScanResult, passes it to didScan, then draws a tracking overlay. didScan accepts a main code
 * only after repeated reads. With extension support it then opens an extension search, bounded by
 * timers and a frame count, that ends in reportMainBarcode or in a code joined to its extension.
 * reportBarcodeFound posts the result to the Listener, pauses decoding for scanCoolDownMs and then
 * resumes it.
 */
package com.renvinia.clzscanner.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvinia.CLZXingAndroid.CountedSet;
import com.renvinia.clzscanner.AppContainer;
import com.renvinia.clzscanner.camera.CameraFragment;
import com.renvinia.clzscanner.databinding.FragmentScanBinding;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public final class ScanFragment extends CameraFragment implements ResizableController {

    /**
     * Callbacks to the host; didFindBarcode arrives through mainThreadHandler, the two button
     * callbacks arrive from the view click listeners.
     */
    public interface Listener {
        void didFindBarcode(ScanFragment fragment, String barcode);
        void didPushManualEntryButton(ScanFragment fragment);
        void didPushCancelDirectModeButton(ScanFragment fragment);
    }

    /**
     * Single holder of the helper methods used by didScan; its constructor is private, so this is
     * the only instance.
     */
    public static final Companion Companion = new Companion();

    private static final boolean AJ_DEBUG = false;

    /**
     * Status texts shown in searchExtensionTextView during and after an extension search;
     * SEARCHING_TEXT is used when the partial cache reports NOT_SEARCHED for the frame's code.
     */
    private static final String EXTENSION_FOUND_STRING = "Barcode + extension found";
    private static final String EXTENSION_NOT_FOUND_STRING = "Barcode found";
    private static final String SEARCHING_TEXT = "Checking Core";
    private static final String TRYING_TO_FIND_EXTENSION_STRING = "Finding extension...";
    private static final String PARTIAL_BARCODE_FOUND_STRING = "Partial found, scanning for extension";

    /**
     * An extension search can give up on frame count only after 15 frames and more than
     * MINIMUM_SCAN_TIME ms; apart from that, a 1500 ms timer ends it, or a 5000 ms timer while
     * partial reads keep arriving.
     */
    private static final int EXTENSION_SEARCH_FRAME_LIMIT = 15;
    private static final long EXTENSION_SEARCH_TIME = 1500L;
    private static final long PARTIAL_BARCODE_EXTENSION_SEARCH_TIME = 5000L;
    private static final long ALREADY_SCANNED_MESSAGE_TIME = 2000L;
    private static final int MAIN_BARCODE_THRESHOLD = 2;
    private static final int EXTENSION_THRESHOLD = 2;
    private static final int MINIMUM_SCAN_TIME = 1000;

    private Listener listener;

    /**
     * Set by setBarcodeDecoders; it sets the view finder height (a third of its width instead of a
     * half) and decides whether didScan opens an extension search.
     */
    private boolean extensionSupport = true;

    /**
     * Read counts per main code and per extension code; a code is accepted once its count reaches
     * the matching threshold, and the sets are cleared when a result is reported.
     */
    private final CountedSet<String> barcodeCountedSet = new CountedSet();
    private final CountedSet<String> extensionCountedSet = new CountedSet();

    /**
     * True from reportBarcodeFound until the cool-off timer fires; didScan drops every result
     * while it is set.
     */
    boolean isOnCoolDown;
    private boolean isTryingExtension;

    /**
     * Main code held during an extension search; reset to "" after each report from the search.
     */
    private String currentMainBarcode = "";
    /**
     * Start time in ms and frame count of the current extension search, used for the give-up test
     * and the log lines.
     */
    private long extensionSearchTime;
    private int extensionReadTries;

    /**
     * Bound to the looper of the thread that builds the fragment; Timer callbacks post through it
     * so view and state updates leave the Timer thread.
     */
    private final Handler mainThreadHandler = new Handler();
    /**
     * At most one pending extension timer; every path cancels the old one before replacing or
     * clearing it.
     */
    private Timer extensionSearchTimer;
    FragmentScanBinding binding;
    public AppContainer appContainer;

    private final PartialBarcodeCache partialBarcodeCache = new PartialBarcodeCache();

    private ZxingDecoder zxingDecoder;
    private MlKitBarcodeDetector mlkitBarcodeDetector;
    private IsbnOcrDetector ocrDetector;
    private long scanCoolDownMs = 2000L;

    public final AppContainer getAppContainer() {
        return this.appContainer;
    }

    public final void setAppContainer(AppContainer appContainer) {
        this.appContainer = appContainer;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final boolean getExtensionSupport() {
        return this.extensionSupport;
    }

    public final void setExtensionSupport(boolean extensionSupport) {
        this.extensionSupport = extensionSupport;
    }

    /**
     * Uses binding, so it only works after onCreateView has run.
     */
    public final void setCancelDirectModeButtonVisible(boolean visible) {
        if (visible) {
            binding.cancelDirectModeButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelDirectModeButton.setVisibility(View.GONE);
        }
    }

    public final long getScanCoolDownMs() {
        return this.scanCoolDownMs;
    }

    public final void setScanCoolDownMs(long scanCoolDownMs) {
        this.scanCoolDownMs = scanCoolDownMs;
    }

    /**
     * Creates the three decoders on the activity and attaches their listeners; setBarcodeDecoders
     * picks from these instances, so it must run after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTargetSizes(Arrays.asList(new android.util.Size(1920, 1080), new android.util.Size(1280, 720)));

        ocrDetector = new IsbnOcrDetector(requireActivity());
        ocrDetector.setListener(isbnOcrDetectorListener);

        mlkitBarcodeDetector = new MlKitBarcodeDetector(requireActivity());
        mlkitBarcodeDetector.setListener(mlKitBarcodeDetectorListener);

        zxingDecoder = new ZxingDecoder(requireActivity());
        zxingDecoder.setListener(zxingDecoderListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentScanBinding binding = FragmentScanBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    /**
     * Removes the layout listener added in onViewCreated so the old view holds no reference to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.getRoot().removeOnLayoutChangeListener(onLayoutChangeListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().addOnLayoutChangeListener(onLayoutChangeListener);

        // The listener is read at click time; with no listener the click does nothing.
        binding.inputManuallyButton.setOnClickListener(clickedView -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPushManualEntryButton(this);
            }
        });
        binding.cancelDirectModeButton.setOnClickListener(clickedView -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didPushCancelDirectModeButton(this);
            }
        });
    }

    /**
     * Builds the decoder list in the fixed order OCR, ML Kit, ZXing whatever the input order, and
     * the contains checks keep duplicates out. Only ZXing enables extension support and shows the
     * view finder; extensionSupport is set before layoutViewFinder because the height depends on
     * it. Example: [MLKIT] gives [mlkitBarcodeDetector], extension support off and the finder
     * hidden.
     */
    public final void setBarcodeDecoders(List<? extends BarcodeDecoder> inDecoders) {
        List decoders = new ArrayList<>();
        if (inDecoders.contains(BarcodeDecoder.OCR)) {
            decoders.add(ocrDetector);
        }
        if (inDecoders.contains(BarcodeDecoder.MLKIT)) {
            decoders.add(mlkitBarcodeDetector);
        }
        if (inDecoders.contains(BarcodeDecoder.ZXING)) {
            decoders.add(zxingDecoder);
            setExtensionSupport(true);
            binding.viewFinderFrameLayout.setVisibility(View.VISIBLE);
        } else {
            setExtensionSupport(false);
            binding.viewFinderFrameLayout.setVisibility(View.GONE);
        }
        layoutViewFinder();
        setDecoders(decoders);
    }

    // Re-layout the view finder only when the root view's bounds actually changed
    private final View.OnLayoutChangeListener onLayoutChangeListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (top == oldTop && left == oldLeft && right == oldRight && bottom == oldBottom) {
                    return;
                }
                layoutViewFinder();
            };

    /**
     * Centres a finder 90% of the root width. Example: a 1080x1920 root gives width 972 and left
     * margin 54; with extension support the height is 324 and the top margin (1920-324)/2 = 798,
     * without it the height is 486 and the top margin 717. Before layout the root width is 0, so
     * the finder gets zero size.
     */
    private final void layoutViewFinder() {
        View root = binding.getRoot();
        int parentWidth = (int) (root.getWidth() * 0.9);
        int parentHeight = extensionSupport ? parentWidth / 3 : parentWidth / 2;
        int marginLeft = (root.getWidth() - parentWidth) / 2;
        int marginTop = (root.getHeight() - parentHeight) / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentWidth, parentHeight);
        layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginTop);
        binding.viewFinderFrameLayout.setLayoutParams(layoutParams);
    }

    /**
     * The whole fragment view is what gets resized; getMinimumSizeDp keeps it at least 100x100 dp.
     */
    @Override
    public View getResizableView() {
        return this.getView();
    }

    @Override
    public Size getMinimumSizeDp() {
        return new Size(100, 100);
    }

    /**
     * The listener call is posted, so it runs after this method returns. The cool-down flag and
     * pauseDecoding take effect at once and the finder turns green. A new Timer per report
     * restores white, hides the status text and resumes decoding after scanCoolDownMs.
     */
    private void reportBarcodeFound(String text) {
        mainThreadHandler.post(() -> {
            Listener listener = this.listener;
            if (listener != null) {
                listener.didFindBarcode(this, text);
            }
        });

        isOnCoolDown = true;
        pauseDecoding();

        // Resume decoding once the cool-down has passed
        Timer coolOffTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // Ends the timer's thread; each report makes a new timer.
                coolOffTimer.cancel();
                mainThreadHandler.post(new Runnable() {
                    public final void run() {
                        isOnCoolDown = false;
                        binding.viewFinderFrameLayout.setColor(Color.parseColor("#FFFFFF"));
                        binding.searchExtensionTextView.setVisibility(View.GONE);
                        resumeDecoding();
                    }
                });
            }
        };
        coolOffTimer.schedule(timerTask, scanCoolDownMs);
        binding.viewFinderFrameLayout.setColor(Color.parseColor("#00FF00"));
    }

    /**
     * OCR reads carry no extension. Each update maps the OCR box from output-frame coordinates to
     * view coordinates; nothing is drawn when the box or the mapping is null.
     */
    private final IsbnOcrDetector.Listener isbnOcrDetectorListener = new IsbnOcrDetector.Listener() {
        @Override
        public void didFindIsbn(OcrResult ocrResult) {
            didScan(Collections.singletonList(new ScanResult(ocrResult.getScanned(), null)));
            updateOcrTracking(ocrResult);
        }

        @Override
        public void updateTracking(OcrResult ocrResult) {
            updateOcrTracking(ocrResult);
        }

        private void updateOcrTracking(OcrResult ocrResult) {
            Rect boxRect = ocrResult.getBoundingBox();
            if (boxRect != null) {
                RectF boxRectF = new RectF(boxRect);
                RectF translated = convertOutputRectToViewRect(boxRectF);
                if (translated != null) {
                    binding.ocrTrackingView.setOcrTrackingRect(translated);
                }
            }
        }
    };

    /**
     * ML Kit reads also carry no extension; the tracking rectangle is only updated when a barcode
     * is found, using the same frame-to-view mapping.
     */
    private final MlKitBarcodeDetector.Listener mlKitBarcodeDetectorListener = new MlKitBarcodeDetector.Listener() {
        @Override
        public void didFindBarcode(MlKitBarcodeResult result) {
            didScan(Collections.singletonList(new ScanResult(result.getBarcode(), null)));
            Rect boxRect = result.getBoundingBox();
            if (boxRect != null) {
                RectF boxRectF = new RectF(boxRect);
                RectF translated = convertOutputRectToViewRect(boxRectF);
                if (translated != null) {
                    binding.barcodeTrackingView.setTrackingRect(translated);
                }
            }
        }
    };

    /**
     * The extension comes from ZXing's UPC_EAN_EXTENSION metadata and is null when the result has
     * no metadata. Tracking needs an attached activity, a known frame size and at least one result
     * point.
     */
    private final ZxingDecoder.Listener zxingDecoderListener = new ZxingDecoder.Listener() {
        @Override
        public void didScanBarcode(Result result) {
            String resultString = result.getText();
            String extension = result.getResultMetadata() != null
                ? (String) result.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION) : null;
            didScan(Collections.singletonList(new ScanResult(resultString, extension)));

            Activity activity = getActivity();
            if (activity != null) {
            	android.util.Size frameSize = getOutputFrameSize();
            	if (frameSize != null) {
                	ResultPoint[] points = result.getResultPoints();
                	if (points != null && points.length != 0) {
                    	// Map the first and last result point from frame coordinates to view coordinates
                    	int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                    	// Upright display: the view width is scaled against the frame height and x
                    	// is mirrored. Example: frame height 1080, view width 540, ratio 0.5;
                    	// point x 200 maps to (1080-200)*0.5 = 440.
                    	if (rotation == Surface.ROTATION_0) {
                        	float widthRatio = (float) getAutoFitSurfaceView().getWidth() / frameSize.getHeight();
							float startX = points[0].getX();
							float endX = points[points.length - 1].getX();
							startX = frameSize.getHeight() - startX;
							endX = frameSize.getHeight() - endX;
							binding.zxingTrackingView.setTrackingPoints(startX * widthRatio, endX * widthRatio);
							return;
                    	} else if (rotation == Surface.ROTATION_90) {
                        	// Landscape: x is scaled by view width over frame width with no
                        	// mirroring; frame width 1920 and view width 960 map x 400 to 200.
                        	float heightRatio = (float) getAutoFitSurfaceView().getWidth() / frameSize.getWidth();
							float startX = points[0].getX();
							float endX = points[points.length - 1].getX();
							binding.zxingTrackingView.setTrackingPoints(startX * heightRatio, endX * heightRatio);
							return;
                    	} else if (rotation == Surface.ROTATION_180) {
							// Upside down: scaled against the frame height like the upright case,
							// but not mirrored.
							float heightRatio = (float) getAutoFitSurfaceView().getWidth() / frameSize.getHeight();
							float startX = points[0].getX();
							float endX = points[points.length - 1].getX();
							binding.zxingTrackingView.setTrackingPoints(startX * heightRatio, endX * heightRatio);
							return;
                    	} else if (rotation == Surface.ROTATION_270) {
                        	// Reverse landscape: scaled against the frame width and mirrored about
                        	// it; frame width 1920, view width 1920, x 300 maps to 1620.
                        	float widthRatio = (float) getAutoFitSurfaceView().getWidth() / frameSize.getWidth();
							float startX = points[0].getX();
							float endX = points[points.length - 1].getX();
							startX = frameSize.getWidth() - startX;
							endX = frameSize.getWidth() - endX;

							binding.zxingTrackingView.setTrackingPoints(startX * widthRatio, endX * widthRatio);
							return;
                    	}
                	}
            	}
            }
        }
    };

    @Override
    public void startScanning() {
        super.startScanning();
    }

    /**
     * Ends an extension search without an extension, from the search timer or the frame limit in
     * didScan. It clears both counts and the search state, then reports currentMainBarcode before
     * resetting it to "", so that order must hold. Finally it cancels and drops the search timer.
     */
    final void reportMainBarcode() {
        long elapsedTime = System.currentTimeMillis() - extensionSearchTime;
        Log.d("Scanner", "Failed to find extension in " + extensionReadTries + " tries / " + elapsedTime + " ms.");
        barcodeCountedSet.clear();
        extensionCountedSet.clear();

        extensionReadTries = 0;
        isTryingExtension = false;

        binding.searchExtensionTextView.setText(EXTENSION_NOT_FOUND_STRING);
        binding.searchExtensionTextView.setVisibility(View.VISIBLE);
        layoutViewFinder();

        reportBarcodeFound(currentMainBarcode);
        currentMainBarcode = "";

        Timer timer = extensionSearchTimer;
        if (timer != null) {
            timer.cancel();
        }
        extensionSearchTimer = null;
    }

    /**
     * Called for each frame whose code the partial cache marks PARTIAL; the 5000 ms deadline
     * replaces the pending timer and restarts with each such frame, and didScan skips its
     * frame-limit give-up for those frames.
     */
    private void setExtensionTimerToExtended() {
        binding.searchExtensionTextView.setText(PARTIAL_BARCODE_FOUND_STRING);

        Timer timer = extensionSearchTimer;
        if (timer != null) {
            timer.cancel();
        }
        Timer searchTimer = extensionSearchTimer = new Timer();
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public final void run() {
						reportMainBarcode();
                    }
                });
            }
        }, PARTIAL_BARCODE_EXTENSION_SEARCH_TIME);
    }

    /**
     * Works in two phases. Outside a search it counts main codes until one reaches
     * MAIN_BARCODE_THRESHOLD, then either reports it or opens an extension search. Inside a search
     * it counts extensions until one reaches EXTENSION_THRESHOLD. Only the first result is read,
     * so the list must not be empty; every caller here passes one item. EAN-13 codes are converted
     * first so both forms count as the same code.
     */
    public final void didScan(List<ScanResult> inResults) {
        List<ScanResult> results = Companion.convertEan13ToUpcA(inResults);
        ScanResult first = results.get(0);

        if (isOnCoolDown) {
            return;
        }

        if (!isTryingExtension) {
            // Empty reads are ignored and never counted.
            if (first.getText().length() <= 0) {
                return;
            }
            barcodeCountedSet.add(first.getText());

            // Extensions are counted during confirmation too, and this set is not cleared when the
            // search opens. Example: two reads of "012345678905" with extension "51000" leave its
            // count at 2, so the first search frame with "51000" makes it 3 and reports at once.
            for (String extensionCode : Companion.getExtensionBarCodes(results)) {
                extensionCountedSet.add(extensionCode);
            }

            // The main barcode must be read several times before it is accepted
            Integer codeCount = barcodeCountedSet.get(first.getText());
            int count = codeCount != null ? codeCount : 0;
            if (count < MAIN_BARCODE_THRESHOLD) {
                return;
            }

            barcodeCountedSet.clear();
            // The search starts a 1500 ms timer that falls back to reportMainBarcode; the finder
            // turns orange meanwhile.
            if (extensionSupport) {
                currentMainBarcode = first.getText();
                isTryingExtension = true;
                extensionSearchTime = System.currentTimeMillis();

                binding.viewFinderFrameLayout.setColor(Color.parseColor("#FF8000"));

                Timer timer = extensionSearchTimer;
                if (timer != null) {
                    timer.cancel();
                }
                extensionSearchTimer = null;
                extensionSearchTimer = new Timer();

                binding.searchExtensionTextView.setText(TRYING_TO_FIND_EXTENSION_STRING);
                binding.searchExtensionTextView.setVisibility(View.VISIBLE);
                layoutViewFinder();

                Timer searchTimer = extensionSearchTimer;
                if (searchTimer != null) {
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
							mainThreadHandler.post(new Runnable() {
								@Override
								public final void run() {
									reportMainBarcode();
								}
							});
                        }
                    }, EXTENSION_SEARCH_TIME);
                }
                return;
            }
            // Without extension support a confirmed code is reported straight away.
            reportBarcodeFound(first.getText());
            return;
        }

        // The status is looked up for this frame's code, which can differ from currentMainBarcode.
        PartialBarcodeCache.Status status = partialBarcodeCache.getStatus(first.getText());
        if (status == PartialBarcodeCache.Status.PARTIAL) {
            setExtensionTimerToExtended();
        } else if (status == PartialBarcodeCache.Status.NOT_SEARCHED) {
            binding.searchExtensionTextView.setText(SEARCHING_TEXT);
        }

        extensionReadTries = extensionReadTries + 1;
        long elapsedTime = System.currentTimeMillis() - extensionSearchTime;

        // Each extension reaching the threshold ends the search and reports the main code joined
        // with no separator: "12345678905" and "51000" give "1234567890551000". Both sets are
        // cleared first, so a second extension in the same frame starts again from a count of 1.
        for (String extensionCode : Companion.getExtensionBarCodes(results)) {
            extensionCountedSet.add(extensionCode);
            Integer codeCount = extensionCountedSet.get(extensionCode);
            int count = codeCount != null ? codeCount : 0;
            if (count < EXTENSION_THRESHOLD) {
                continue;
            }

            Log.d("Scanner", "Found extension in " + extensionReadTries + " tries / " + elapsedTime + " ms.");

            Timer timer = extensionSearchTimer;
            if (timer != null) {
                timer.cancel();
            }
            extensionSearchTimer = null;
            barcodeCountedSet.clear();
            extensionCountedSet.clear();
            isTryingExtension = false;
            extensionSearchTime = 0L;
            extensionReadTries = 0;

            binding.searchExtensionTextView.setText(EXTENSION_FOUND_STRING);
            binding.searchExtensionTextView.setVisibility(View.VISIBLE);
            layoutViewFinder();

            reportBarcodeFound(Companion.concatWithSeparator(currentMainBarcode, extensionCode, ""));
            currentMainBarcode = "";
        }

        // Give up on the extension after enough frames and time, unless a partial match is still pending
        if (isTryingExtension && extensionReadTries >= EXTENSION_SEARCH_FRAME_LIMIT
            && elapsedTime > MINIMUM_SCAN_TIME
            && status != PartialBarcodeCache.Status.PARTIAL) {
            // isTryingExtension is rechecked because the loop above may already have reported.
            // Example: the 15th search frame at 1200 ms with a non-PARTIAL status gives up and
            // reports the main code alone.
            reportMainBarcode();
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Joins only when both parts are non-empty; a missing second part returns the first, and a
         * missing first part returns "" even if the second is set.
         */
        private final String concatWithSeparator(String str1, String str2, String sep) {
            String safe1 = str1 != null ? str1 : "";
            String safe2 = str2 != null ? str2 : "";
            if (safe1.length() <= 0 || safe2.length() <= 0) {
                return safe1.length() > 0 ? safe1 : "";
            } else {
                return safe1 + sep + safe2;
            }
        }

        // An EAN-13 code with a leading zero is reported as the equivalent UPC-A code
        public final List<ScanResult> convertEan13ToUpcA(List<ScanResult> results) {
            // Only the leading zero of a 13-character code is dropped: "0012345678905" becomes
            // "012345678905", keeping the extension; other codes pass through unchanged.
            List<ScanResult> converted = new ArrayList<>();
            for (ScanResult result : results) {
                if (result.getText().length() != 13 || result.getText().charAt(0) != '0') {
                    converted.add(result);
                } else {
                    String upcA = result.getText().substring(1);
                    converted.add(new ScanResult(upcA, result.getExtension()));
                }
            }
            return converted;
        }

        public final List<String> getExtensionBarCodes(List<ScanResult> results) {
            // Skips null or empty extensions, drops duplicates and keeps first-seen order.
            Set<String> extensions = new LinkedHashSet<>();
            for (ScanResult result : results) {
                String extension = result.getExtension();
                if (extension != null && extension.length() != 0) {
                    extensions.add(extension);
                }
            }
            return new ArrayList<>(extensions);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ScanFragment() {
        super();
    }
}
