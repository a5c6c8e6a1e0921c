/*
 * Lists the collection categories the scanner can queue items for, each with a numeric id, a
 * display label, a string key and an icon resource. The static lookups delegate to the Companion
 * singleton, which walks a fixed list to find a category by id or by key. An unknown id falls back
 * to the default, COMIC, while an unknown key yields null.
 */
package com.renvinia.clzscanner.main;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public enum ConnectQueue {
  BOOK(0, "Books", "book", 2131165381),
  COMIC(1, "Comics", "comic", 2131165382),
  GAME(2,"Games", "game", 2131165383),
  MOVIE(3, "Movies", "movie", 2131165384),
  MUSIC(4,"Music", "music", 2131165385),
  /**
   * HARDWARE and TOY reuse GAME's label and icon, so only their id and key set them apart.
   */
  HARDWARE(5,"Games", "hardware", 2131165383),
  TOY(6,"Games", "toy", 2131165383);

  private final int id;
  private final String displayName;
  private final String connectString;
  private final int iconResourceId;

  ConnectQueue(final int id, final String displayName, final String connectString, final int iconResourceId) {
    this.id = id;
    this.displayName = displayName;
    this.connectString = connectString;
    this.iconResourceId = iconResourceId;
  }

  public int getId() {
    return id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getConnectString() {
    return connectString;
  }

  public int getIconResourceId() {
    return iconResourceId;
  }

  /**
   * The decoders ScanFragment runs for this queue: all read barcodes with ML Kit; comics add ZXing,
   * which reads a barcode's add-on, and books add ISBN text recognition.
   */
  public List<BarcodeDecoder> getDetectors() {
    if (this == BOOK) return CollectionsKt.listOf(BarcodeDecoder.MLKIT, BarcodeDecoder.OCR);
    if (this == COMIC) return CollectionsKt.listOf(BarcodeDecoder.MLKIT, BarcodeDecoder.ZXING);
    return CollectionsKt.listOf(BarcodeDecoder.MLKIT);
  }

  public static final Companion Companion = new Companion();

  public static ConnectQueue getDefault() { return Companion.getDefault(); }

  public static ConnectQueue getConnectAppForId(int id) { return Companion.getConnectAppForId(id); }

  public static ConnectQueue getConnectAppForQueue(String queue) { return Companion.getConnectAppForQueue(queue); }

  /**
   * Puts HARDWARE before MOVIE, unlike declaration order; because every id and every key is
   * distinct, search order does not change any lookup result.
   */
  private static final List<ConnectQueue> ordered = CollectionsKt.listOf(new ConnectQueue[]{BOOK, COMIC, GAME, HARDWARE, MOVIE, MUSIC, TOY});
  private static final ConnectQueue default_ = COMIC;

  public static final class Companion {
    private Companion() {
    }

    public final ConnectQueue getDefault() {
      return default_;
    }

    /**
     * The loop stops on the first matching id or sets queue to null when the list runs out. For
     * example, 5 returns HARDWARE, while 9 finds nothing and returns COMIC.
     */
    public final ConnectQueue getConnectAppForId(int id) {
      ConnectQueue queue;
      Iterator<ConnectQueue> iterator = ordered.iterator();
      do {
        if (!iterator.hasNext()) {
          queue = null;
          break;
        }

        queue = iterator.next();
      } while (queue.getId() != id);

      if (queue == null) {
        return getDefault();
      }

      return queue;
    }

    /**
     * Matches against the lowercase key, not the label, using exact equality: "game" gives GAME,
     * but "Games" or "Game" gives null.
     */
    public final ConnectQueue getConnectAppForQueue(String queue) {
      // A null key throws here before any search.
      Intrinsics.checkNotNullParameter(queue, "queue");
      ConnectQueue connectQueue;
      Iterator<ConnectQueue> iterator = ordered.iterator();
      do {
        if (!iterator.hasNext()) {
          return null;
        }

        connectQueue = iterator.next();
      } while (!Intrinsics.areEqual(connectQueue.getConnectString(), queue));

      return connectQueue;
    }
  }
}
