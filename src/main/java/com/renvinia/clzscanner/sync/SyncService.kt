/*
 * Runs a two-way sync between locally stored barcodes and a server, with subclasses supplying the
 * access token, endpoint URLs and local storage. A run fetches the server's sync state, wipes
 * synced local barcodes when the server's clear count has risen, and pulls changed items in chunks
 * starting after the stored update count. It then pushes new local barcodes and finally pushes
 * queued deletions. SyncPrefs holds the state that carries over between runs: last update count,
 * last sync time, clear count and pending deleted ids. The companion functions build JSON bodies
 * carrying a meta object and parse the replies into typed results, treating a parse failure as
 * fatal.
 */
package com.renvinia.clzscanner.sync

import android.content.Context
import com.renvinia.clzscanner.Prefs
import com.renvinia.clzscanner.SyncPrefs
import com.renvinia.clzscanner.account.ServerResponse
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.util.CLZResponse
import com.renvinia.clzscanner.util.DateUtils
import com.renvinia.clzscanner.util.JsonUtil
import com.renvinia.clzscanner.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each instance keeps its own running and cancel flags, so one instance runs at most one sync at a
 * time, while separate instances do not block each other.
 */
abstract class SyncService(
  val context: Context,
  protected val syncPrefs: SyncPrefs,
  private val prefs: Prefs
) {
  
  /**
   * start and stopRunning deliver these callbacks on Dispatchers.Main. The add, update and delete
   * callbacks carry the local queued barcode id, not the server id.
   */
  interface Listener {
    fun syncServiceDidStart(syncService: SyncService)
    fun syncServiceDidEnd(syncService: SyncService, result: CLZResponseSync)
    fun syncServiceDidAddBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long)
    fun syncServiceDidUpdateBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long)
    fun syncServiceDidDeleteBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long)
  }
  
  /**
   * A null or empty token makes start return at once, without the start or end callbacks.
   */
  abstract suspend fun getAccessToken(): String?
  suspend fun getClearCount(): Int {
    // start compares this stored value with the server's clear count to decide whether to wipe
    // synced barcodes.
    return syncPrefs.getClearCount()
  }
  
  abstract val getSyncStateUrl: URL
  abstract val getSyncChunkUrl: URL
  
  abstract val sendInsertUrl: URL
  
  abstract val sendDeleteUrl: URL
  
  abstract val queue: ConnectQueue
  /**
   * Returns the same stored update count that start reads directly to pick where pulling resumes.
   */
  suspend fun getUsn(): Int {
    return syncPrefs.getLastUpdateCount()
  }
  
  /**
   * Used only during a clear, where every returned barcode is deleted locally.
   */
  abstract suspend fun getSyncedBarcodes(): List<QueuedBarcode>
  /**
   * Each returned barcode is posted with sendInsert and then rewritten with the server's id, usn
   * and creation date.
   */
  abstract suspend fun getNewBarcodes(): List<QueuedBarcode>
  /**
   * Looks up by server id; a null result decides between inserting a pulled item and skipping a
   * server-side delete.
   */
  abstract suspend fun getBarcodeForSyncId(id: Int): QueuedBarcode?
  abstract suspend fun insertNewBarcodeWithSyncItem(syncItem: SyncItem): Long?
  abstract suspend fun updateBarcodeWithSyncItem(barcode: QueuedBarcode, syncItem: SyncItem)
  /**
   * Persists a barcode after updateBarcodeWithSyncItem has changed it, and after a push has filled
   * in its server fields.
   */
  abstract suspend fun updateBarcode(barcode: QueuedBarcode)
  
  abstract suspend fun deleteBarcode(barcode: QueuedBarcode)
  
  /**
   * Atomic so that getAndSet lets exactly one caller claim the run.
   */
  private val isRunning = AtomicBoolean(false)
  /**
   * Set by cancel and cleared at the start of a run and in stopRunning. start checks it between
   * phases and between items.
   */
  private var isCancelled = false
  
  var listener: Listener? = null
  
  /**
   * Returns the outcome together with counts of pulled adds, updates and deletes, pushed inserts
   * and pushed deletions. Every exit after the token check goes through stopRunning.
   */
  suspend fun start(): CLZResponseSync {
    // A second call while running, or while the token is read, returns at once. It does not call
    // stopRunning, so the running sync's flags and end callback are left alone.
    if (isRunning.getAndSet(true)) {
      return CLZResponseSync(CLZResponse(true, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Already syncing", null), 0, 0, 0, 0, 0, 0)
    }
    // The token is read only after isRunning has been claimed.
    val accessToken = getAccessToken()
    // Clears isRunning without stopRunning, so no start or end callback fires.
    if (accessToken.isNullOrEmpty()) {
      isRunning.set(false)
      return CLZResponseSync(CLZResponse(true, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "No access token", null), 0, 0, 0, 0, 0, 0)
    }
    
    // numAdded, numUpdated and numDeleted count items pulled from the server. numNew counts
    // inserts pushed and numDeletions counts deletions pushed.
    var numAdded = 0
    var numUpdated = 0
    var numDeleted = 0
    var numNew = 0
    // Updates are never sent to the server, so this count stays 0
    val numUpdatesSent = 0
    var numDeletions = 0
    
    // Reset here, so a cancel issued before this run began does not stop it.
    isCancelled = false

    // The start callback can itself call cancel, which the check just below then honours.
    withContext(Dispatchers.Main) {
      listener?.syncServiceDidStart(this@SyncService)
    }
    
    if (isCancelled) {
      val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Cancelled", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }

    // Read before the pull, because each applied item overwrites the stored sync time.
    val prevSyncTime: Date? = syncPrefs.getLastSyncTime()
    val syncStateResult: CLZResponseSyncState = getSyncState(context, getSyncStateUrl, accessToken)
    // A failed state request ends the run with that response and all counters at zero.
    if (syncStateResult.fatalError) {
      val result = CLZResponseSync(syncStateResult, numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }
    
    val syncState: SyncState = syncStateResult.syncState!!
    
    var needsClear = false
    val localClearCount = getClearCount()
    // A higher server clear count means the server was wiped. For example, local 2 and server 3
    // trigger a clear, while equal values do not.
    if (syncState.clearCount > localClearCount) {
      needsClear = true
    }
    
    // After deleting the synced barcodes, the update count is reset to 0. If the previous sync
    // time is still current, prevUsn is then read as 0, so the pull below starts from 0 whenever
    // the server has any updates.
    if (needsClear) {
      val syncedBarcodes = getSyncedBarcodes()
      for (queuedBarcode in syncedBarcodes) {
        val id = queuedBarcode.id
        this.deleteBarcode(queuedBarcode)
        runBlocking(Dispatchers.Main) {
          listener?.syncServiceDidDeleteBarcodeWithId(this@SyncService, id)
        }
      }
      syncPrefs.setClearCount(syncState.clearCount)
      syncPrefs.setDeletedIds(emptyList())
      syncPrefs.setLastUpdateCount(0)
    }
    
    // A null value skips the pull. With no previous sync, or one older than fullSyncBefore, the
    // pull starts at 0. A stored 40 against a server 100 resumes at 40, and a stored 100 against a
    // server 100 pulls nothing.
    var fromUsn: Int? = null
    if (prevSyncTime == null || prevSyncTime < syncState.fullSyncBefore) {
      fromUsn = 0
    } else {
      val prevUsn = syncPrefs.getLastUpdateCount()
      if (prevUsn < syncState.serverUpdateCount) {
        fromUsn = syncPrefs.getLastUpdateCount()
      }
    }
    
    if (isCancelled) {
      val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Cancelled", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }
    
    if (fromUsn != null) {
      var afterUsn: Int = fromUsn
      // Loops on afterUsn, the persisted count after each chunk (each applied item advances it to
      // its usn), so a full resync from 0 runs even when the stored count is already level.
      // Example: stored 40, server 100, chunks of 25 give requests after 40, 65 and 90.
      while (afterUsn < syncState.serverUpdateCount) {
        if (isCancelled) break

        // The chunk size comes from the server's sync state.
        val syncChunkResponse = getSyncChunk(context, getSyncChunkUrl, accessToken, afterUsn, syncState.sizeChunkDynamic)
        if (syncChunkResponse.fatalError) {
          val result = CLZResponseSync(syncChunkResponse, numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
          stopRunning(result)
          return result
        }
        
        val chunk = syncChunkResponse.syncChunk!!
        // A chunk with no items would be asked for again and again.
        if (chunk.syncItems.isEmpty()) break
        for (syncItem in chunk.syncItems) {
          if (isCancelled) break
          
          val matchingBarcode = getBarcodeForSyncId(syncItem.id)
          // The usn still advances when no local match exists, so that delete is not requested
          // again.
          if (syncItem.deleted) {
            if (matchingBarcode != null) {
              val id = matchingBarcode.id
              deleteBarcode(matchingBarcode)
              runBlocking(Dispatchers.Main) {
                listener?.syncServiceDidDeleteBarcodeWithId(this@SyncService, id)
              }
              numDeleted += 1
            }
            // The update count and time are saved after every item, so a cancel or a later failure
            // resumes just after the last applied item.
            syncPrefs.setLastUpdateCount(syncItem.usn)
            syncPrefs.setLastSyncTime(chunk.serverTime)
          } else if (matchingBarcode == null) {
            var newBarcodeId = 0L
            // The insert runs on the IO dispatcher. A null id is turned into 0, and the listener
            // is still told about it.
            runBlocking(Dispatchers.IO) {
              newBarcodeId = insertNewBarcodeWithSyncItem(syncItem) ?: 0L
              syncPrefs.setLastUpdateCount(syncItem.usn)
              syncPrefs.setLastSyncTime(chunk.serverTime)
            }
            numAdded += 1
            runBlocking(Dispatchers.Main) {
              listener?.syncServiceDidAddBarcodeWithId(this@SyncService, newBarcodeId)
            }
          } else {
            // The sync item's data is applied to the barcode first and then persisted.
            updateBarcodeWithSyncItem(matchingBarcode, syncItem)
            updateBarcode(matchingBarcode)
            numUpdated += 1
            runBlocking(Dispatchers.Main) {
              listener?.syncServiceDidUpdateBarcodeWithId(this@SyncService, matchingBarcode.id)
            }
            syncPrefs.setLastUpdateCount(syncItem.usn)
            syncPrefs.setLastSyncTime(chunk.serverTime)
          }
        }

        // The next request resumes from the count saved by the last applied item, not from
        // chunkhighusn.
        afterUsn = syncPrefs.getLastUpdateCount()
      }
    }
    
    if (isCancelled) {
      val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Cancelled", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }
    
    // The push phase runs even when no pull happened.
    for (syncItem in getNewBarcodes()) {
      if (isCancelled) break
      
      // A fatal send ends the run with the counts so far. Barcodes sent before it keep their
      // updated local fields.
      val result = sendInsert(context, sendInsertUrl, syncItem, accessToken)
      if (result.fatalError) {
        val result = CLZResponseSync(result, numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
        stopRunning(result)
        return result
      }
      
      numNew += 1
      val sentBarcode = result.sendBarcode!!
      // The barcode is marked clean and given the server's id, usn and creation date in seconds
      // before it is persisted.
      syncItem.isDirty = false
      syncItem.syncId = sentBarcode.syncId
      syncItem.usn = sentBarcode.usn
      syncItem.dateCreated = DateUtils.secondsFromDate(sentBarcode.dateCreated)
      this.updateBarcode(syncItem)
      syncPrefs.setLastUpdateCount(sentBarcode.usn)
      syncPrefs.setLastSyncTime(sentBarcode.serverTime)
      // Keeps a running total of barcodes sent to the server, separate from this run's numNew.
      prefs.incrementNumBarcodesSentToServer()
      runBlocking(Dispatchers.Main) {
        listener?.syncServiceDidUpdateBarcodeWithId(this@SyncService, syncItem.id)
      }
    }
    
    if (isCancelled) {
      val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Cancelled", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }
    
    // Iterates the list read at this point. Each success re-reads the stored list and removes only
    // that id, so ids queued meanwhile are kept.
    for (id in syncPrefs.getDeletedIds()) {
      if (isCancelled) break
      
      val result = sendDelete(context, sendDeleteUrl, id, accessToken)
      if (result.fatalError) {
        val result = CLZResponseSync(result, numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
        stopRunning(result)
        return result
      }
      
      numDeletions += 1
      val deletedBarcode = result.deleteBarcode!!
      syncPrefs.setLastSyncTime(deletedBarcode.serverTime)
      val usn = deletedBarcode.usn
      // The delete reply's updatecount is optional and is stored only when present.
      if (usn != null) {
        syncPrefs.setLastUpdateCount(usn)
      }
      syncPrefs.setDeletedIds(syncPrefs.getDeletedIds().filter { it != id })
    }
    
    if (isCancelled) {
      val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "Cancelled", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
      stopRunning(result)
      return result
    }

    // Cancelled results use the same false first argument, and only the message tells them apart.
    val result = CLZResponseSync(CLZResponse(false, ServerResponse.RESPONSE_CUSTOM_INTERNAL, "All OK", null), numAdded, numUpdated, numDeleted, numNew, numUpdatesSent, numDeletions)
    stopRunning(result)
    return result
  }
  
  /**
   * Both flags are cleared before the end callback, so the listener may start a new sync from
   * inside syncServiceDidEnd.
   */
  private suspend fun stopRunning(result: CLZResponseSync) {
    isRunning.set(false)
    isCancelled = false

    withContext(Dispatchers.Main) {
      listener?.syncServiceDidEnd(this@SyncService, result)
    }
  }
  
  /**
   * This only sets the flag. A request already in flight completes, and the run stops at the next
   * check.
   */
  fun cancel() {
    isCancelled = true
  }
  
  companion object {
    /**
     * All five fields are required, and the times are in seconds. A missing or mistyped key raises
     * JSONException, which becomes a fatal internal response carrying the raw json.
     */
    suspend fun getSyncState(context: Context, url: URL, accessToken: String): CLZResponseSyncState {
      val data = JSONObject()
      data.put(META, NetworkUtils.getMetaJsonObject(context))

      val response = NetworkUtils.postJsonRequest(data, url, accessToken)
      val json = response.responseJson

      if (!response.fatalError && json != null) {
        try {
          val syncState = SyncState(
            DateUtils.secondsToDate(json.getLong("servertime")),
            DateUtils.secondsToDate(json.getLong("fullsyncbefore")),
            json.getInt("updatecount"),
            json.getInt("sizechunkdynamic"),
            json.getInt("clearcount")
          )
          return CLZResponseSyncState(response, syncState)
        } catch (e: JSONException) {
          e.printStackTrace()
          return CLZResponseSyncState(
            CLZResponse(
              true,
              ServerResponse.RESPONSE_CUSTOM_INTERNAL,
              "Error parsing sync state",
              json
            ), null
          )
        }
      } else {
        // Passes the network response through with a null state, whether it failed or had no body.
        return CLZResponseSyncState(response, null)
      }
    }

    /**
     * The top-level fields are required, but item fields fall back to 0, an empty string, false or
     * epoch 0. A missing barcodes array yields no items, which ends the pull loop in start.
     */
    private suspend fun getSyncChunk(context: Context, url: URL, accessToken: String, afterUsn: Int, maxChunk: Int): CLZResponseSyncChunk {
      val data = JSONObject()
      data.put(META, NetworkUtils.getMetaJsonObject(context))
      data.put(AFTER_USN, afterUsn)
      data.put(MAX, maxChunk)

      val response = NetworkUtils.postJsonRequest(data, url, accessToken)
      val json = response.responseJson
      var syncChunk: SyncChunk? = null
      if (!response.fatalError && json != null) {
        try {
          val serverTime = DateUtils.secondsToDate(json.getLong("servertime"))
          val chunkHighUsn = json.getInt("chunkhighusn")
          val updateCount = json.getInt("updatecount")
          val items: MutableList<SyncItem> = ArrayList()

          val itemsArray = JsonUtil.getJsonArray(json, "barcodes")
          if (itemsArray != null) {
            for (i in 0 until itemsArray.length()) {
              val item = itemsArray.getJSONObject(i)
              val itemUsn = JsonUtil.getInt(item, "usn") ?: 0
              val itemId = JsonUtil.getInt(item, "id") ?: 0
              val itemBarcode = JsonUtil.getString(item, "barcode") ?: ""
              val itemDeleted = JsonUtil.getBoolean(item, "deleted") ?: false
              val dateCreated = DateUtils.secondsToDate(JsonUtil.getLong(item, "datecreated") ?: 0L)
              
              items.add(
                SyncItem(
                  itemId,
                  itemUsn,
                  itemDeleted,
                  itemBarcode,
                  dateCreated
                )
              )
            }
          }
          
          syncChunk = SyncChunk(
            serverTime,
            chunkHighUsn,
            updateCount,
            items
          )
        } catch (e: JSONException) {
          e.printStackTrace()
          return CLZResponseSyncChunk(
            CLZResponse(
              true,
              ServerResponse.RESPONSE_CUSTOM_INTERNAL,
              "Error parsing sync chunk",
              json
            ), null
          )
        }
      }
      
      return CLZResponseSyncChunk(response, syncChunk)
    }
    
    /**
     * Only the barcode string is posted. The reply's id becomes the barcode's syncId in start.
     */
    private suspend fun sendInsert(context: Context, url: URL, barcode: QueuedBarcode, accessToken: String): CLZResponseSendBarcode {
      val data = JSONObject()
      data.put(META, NetworkUtils.getMetaJsonObject(context))
      data.put(BARCODE, barcode.barcodeString)
      
      val response = NetworkUtils.postJsonRequest(data, url, accessToken)
      val json = response.responseJson
      var sentBarcode: SendBarcode? = null
      if (!response.fatalError && json != null) {
        try {
          val serverTime = DateUtils.secondsToDate(json.getLong("servertime"))
          val id = json.getInt("id")
          val usn = json.getInt("usn")
          val dateCreated = DateUtils.secondsToDate(json.getLong("datecreated"))
          sentBarcode = SendBarcode(
            serverTime,
            usn,
            id,
            dateCreated
          )
        } catch (e: JSONException) {
          e.printStackTrace()
          return CLZResponseSendBarcode(
            CLZResponse(
              true,
              ServerResponse.RESPONSE_CUSTOM_INTERNAL,
              "Error parsing send barcode call",
              json
            ), null
          )
        }
      }
      
      return CLZResponseSendBarcode(response, sentBarcode)
    }
    
    /**
     * Built like sendInsert, but it also sends the barcode's server id under "id".
     */
    private suspend fun sendUpdate(context: Context, url: URL, barcode: QueuedBarcode, accessToken: String): CLZResponseSendBarcode {
      val data = JSONObject()
      data.put(META, NetworkUtils.getMetaJsonObject(context))
      data.put("id", barcode.syncId)
      data.put(BARCODE, barcode.barcodeString)
      
      val response = NetworkUtils.postJsonRequest(data, url, accessToken)
      val json = response.responseJson
      var sentBarcode: SendBarcode? = null
      if (!response.fatalError && json != null) {
        try {
          val serverTime = DateUtils.secondsToDate(json.getLong("servertime"))
          val id = json.getInt("id")
          val usn = json.getInt("usn")
          val dateCreated = DateUtils.secondsToDate(json.getLong("datecreated"))
          sentBarcode = SendBarcode(
            serverTime,
            usn,
            id,
            dateCreated
          )
        } catch (e: JSONException) {
          e.printStackTrace()
          return CLZResponseSendBarcode(
            CLZResponse(
              true,
              ServerResponse.RESPONSE_CUSTOM_INTERNAL,
              "Error parsing send barcode call",
              json
            ), null
          )
        }
      }
      
      return CLZResponseSendBarcode(response, sentBarcode)
    }
    
    /**
     * Posts the server id. servertime is required in the reply, and updatecount may be absent.
     */
    private suspend fun sendDelete(context: Context, url: URL, id: Int, accessToken: String): CLZResponseDeleteBarcode {
      val data = JSONObject()
      data.put(META, NetworkUtils.getMetaJsonObject(context))
      data.put("id", id)
      
      val response = NetworkUtils.postJsonRequest(data, url, accessToken)
      val json = response.responseJson
      var deleteBarcode: DeleteBarcode? = null
      if (!response.fatalError && json != null) {
        try {
          deleteBarcode = DeleteBarcode(
            DateUtils.secondsToDate(json.getLong("servertime")),
            JsonUtil.getInt(json, "updatecount")
          )
        } catch (e: JSONException) {
          e.printStackTrace()
          return CLZResponseDeleteBarcode(
            CLZResponse(
              true,
              ServerResponse.RESPONSE_CUSTOM_INTERNAL,
              "Error parsing delete",
              json
            ), null
          )
        }
      }
      
      return CLZResponseDeleteBarcode(response, deleteBarcode)
    }

    /**
     * These JSON keys are shared by the request bodies built above.
     */
    private const val META = "meta"
    private const val BARCODE = "barcode"
    private const val AFTER_USN = "afterusn"
    private const val MAX = "max"
  }
}
