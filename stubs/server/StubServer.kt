// A replacement server for local runs and tests. It stands in for the outside hosts the app calls
// (sign-in, lookup, precheck, queue sync, notifications websocket) on this machine only, over HTTPS
// with the keystore stubs/server.p12. Its data comes from stubs/accounts.json and stubs/items.json.
// It is no copy of any real service: every answer is made up from those files.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.engine.applicationEnvironment
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Runs the server until killed. Port: first argument, else -Dclz.stub.port, else 8443. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("clz.stub.port")?.toInt() ?: 8443
    println("Stub server at " + StubServer.start(port))
    Thread.currentThread().join()
}

object StubServer {
    // Codes of account/ServerResponse.java and QueuedBarcode.getLookupStatusForJson. OK (8) and
    // FOUND (10) are this server's own choice: the app reads no code for a plain success.
    const val INVALID_JSON = 1
    const val INVALID_LOGIN = 2
    const val ACCESS_TOKEN_GENERATED = 4
    const val INVALID_ACCESS_TOKEN = 6
    const val BARCODES_ADDED = 7
    const val OK = 8
    const val NO_RESULTS = 9
    const val FOUND = 10
    const val INVALID_BARCODE = 11

    val QUEUES = listOf("books", "comics", "games", "hardware", "movies", "music", "toys")

    /** Chunk size that syncstate hands out (sizechunkdynamic). */
    var chunkSize = 50

    private const val PASSWORD = "changeit"
    private var baseUrl: String? = null
    private lateinit var accounts: JsonObject
    private lateinit var items: JsonObject
    private val tokens = HashMap<String, String>()
    private val queues = HashMap<String, SyncQueue>()
    private var nextId = 1
    private val sockets = ConcurrentHashMap<String, MutableSet<DefaultWebSocketServerSession>>()
    private val thumbPng: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", out)
        out.toByteArray()
    }

    private class Entry(val id: Int, var usn: Int, val barcode: String, var deleted: Boolean, val dateCreated: Long)

    private class SyncQueue {
        val entries = ArrayList<Entry>()
        var usn = 0
        var clearCount = 0
        var fullSyncBefore = 0L
    }

    /**
     * Starts the server once (port 0 picks a free port) and returns its base URL,
     * e.g. "https://localhost:8443". Later calls return the same URL. Data files are read from
     * -Dclz.stubs.dir, default "stubs" (relative to the working directory).
     */
    @Synchronized
    fun start(port: Int = 0): String {
        baseUrl?.let { return it }
        val dir = File(System.getProperty("clz.stubs.dir") ?: "stubs")
        accounts = Json.parseToJsonElement(File(dir, "accounts.json").readText()).jsonObject
        items = Json.parseToJsonElement(File(dir, "items.json").readText()).jsonObject
        val keyStore = KeyStore.getInstance("PKCS12")
        File(dir, "server.p12").inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
        val server = embeddedServer(Netty, applicationEnvironment {}, configure = {
            sslConnector(keyStore, "stub", { PASSWORD.toCharArray() }, { PASSWORD.toCharArray() }) {
                this.host = "localhost"
                this.port = port
            }
        }) { module() }
        server.start(wait = false)
        val actualPort = runBlocking { server.engine.resolvedConnectors().first().port }
        val url = "https://localhost:$actualPort"
        baseUrl = url
        return url
    }

    // Test hooks. queue is a path name from QUEUES, e.g. "comics".

    /** Gives a fresh access token for username, as a sign-in would. */
    @Synchronized
    fun newToken(username: String): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = username
        return token
    }

    /** Forgets every token given so far; later requests with them get code 6. */
    @Synchronized
    fun revokeTokens() = tokens.clear()

    /** Adds a barcode server-side, as another client's insert would, and returns its id. */
    @Synchronized
    fun addBarcode(username: String, queue: String, barcode: String): Int =
        insert(queueOf(username, queue), barcode).id

    /** Marks a barcode deleted server-side; an unknown id is ignored. */
    @Synchronized
    fun deleteBarcode(username: String, queue: String, id: Int) = delete(queueOf(username, queue), id)

    /** Empties a queue and raises its clearcount, so clients drop their synced barcodes. */
    @Synchronized
    fun clearQueue(username: String, queue: String) {
        val q = queueOf(username, queue)
        q.entries.clear()
        // No entry is left, so the update count starts again at 0; clients reset theirs on the
        // higher clearcount.
        q.usn = 0
        q.clearCount++
        q.fullSyncBefore = now()
    }

    /** Barcodes of a queue that are not deleted, oldest first. */
    @Synchronized
    fun barcodes(username: String, queue: String): List<String> =
        queueOf(username, queue).entries.filter { !it.deleted }.map { it.barcode }

    private fun now() = System.currentTimeMillis() / 1000

    private fun queueOf(username: String, queue: String): SyncQueue {
        require(queue in QUEUES) { "unknown queue $queue" }
        return queues.getOrPut("$username/$queue") { SyncQueue() }
    }

    private fun insert(q: SyncQueue, barcode: String): Entry {
        val entry = Entry(nextId++, ++q.usn, barcode, false, now())
        q.entries.add(entry)
        return entry
    }

    private fun delete(q: SyncQueue, id: Int) {
        val entry = q.entries.find { it.id == id && !it.deleted } ?: return
        entry.deleted = true
        entry.usn = ++q.usn
    }

    private fun Application.module() {
        install(WebSockets)
        routing {
            get("/thumb.png") { call.respondBytes(thumbPng, ContentType.Image.PNG) }
            post("/{path...}") {
                val answer = handle(call)
                call.respondText(
                    (answer ?: answer(INVALID_JSON, "Unknown path", true)).toString(),
                    ContentType.Application.Json,
                    if (answer == null) HttpStatusCode.NotFound else HttpStatusCode.OK
                )
            }
            webSocket("/ws") { notifications(this) }
        }
    }

    private fun answer(code: Int, message: String, isError: Boolean = false, fields: JsonObjectBuilder.() -> Unit = {}) =
        buildJsonObject {
            put("response", buildJsonObject {
                put("iserror", isError)
                put("code", code)
                put("message", message)
            })
            fields()
        }

    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private suspend fun handle(call: ApplicationCall): JsonObject? {
        val path = call.request.path()
        val body = try {
            Json.parseToJsonElement(call.receiveText()).jsonObject
        } catch (e: Exception) {
            return answer(INVALID_JSON, "Invalid JSON", true)
        }
        val token = call.request.headers["Authorization"]
        val username = synchronized(this) { token?.let { tokens[it] } }
        if (token != null && username == null) return answer(INVALID_ACCESS_TOKEN, "Invalid access token", true)
        // The precheck body is {app, barcode} only, without meta or token.
        if (path == "/precheck.php") return precheck(body)
        if (body["meta"] !is JsonObject) return answer(INVALID_JSON, "Missing meta", true)
        when (path) {
            "/api/v1/scanner/access-token/create" -> return login(body)
            "/api/v1/scanner/access-token/create-with-qr" -> return qrLogin(body)
        }
        if (username == null) return answer(INVALID_ACCESS_TOKEN, "Invalid access token", true)
        if (path == "/lookup.php") return lookup(body, call.request.local.localPort)
        val parts = path.split("/")
        if (parts.size != 4 || parts[1] != "v1" || parts[2] !in QUEUES) return null
        return synchronized(this) { sync(queueOf(username, parts[2]), parts[3], body) }
    }

    private fun accountAnswer(account: JsonObject, fields: JsonObjectBuilder.() -> Unit = {}) =
        answer(ACCESS_TOKEN_GENERATED, "Access token generated") {
            put("accesstoken", newToken(account.str("username")!!))
            put("username", account.str("username"))
            put("email", account.str("email"))
            fields()
        }

    private fun findAccount(username: String?) =
        accounts["accounts"]!!.jsonArray.map { it.jsonObject }.find { it.str("username") == username }

    private fun login(body: JsonObject): JsonObject {
        val account = findAccount(body.str("username"))
        if (account == null || account.str("password") != body.str("password")) {
            return answer(INVALID_LOGIN, "Invalid username or password", true)
        }
        return accountAnswer(account)
    }

    private fun qrLogin(body: JsonObject): JsonObject {
        val qr = accounts["qr"]!!.jsonArray.map { it.jsonObject }.find { it.str("secret") == body.str("secret") }
        val account = findAccount(qr?.str("username")) ?: return answer(INVALID_LOGIN, "Invalid QR code", true)
        return accountAnswer(account) { put("queue", qr!!.str("queue")) }
    }

    private fun itemsFor(app: String?) = (items[app ?: ""]?.jsonArray ?: emptyList()).map { it.jsonObject }

    private fun lookup(body: JsonObject, port: Int): JsonObject {
        val barcode = body.str("barcode") ?: ""
        if (!validCheckDigit(barcode)) return answer(INVALID_BARCODE, "Invalid barcode")
        val found = itemsFor(body.str("app")).filter { it.str("barcode") == barcode }
        if (found.isEmpty()) return answer(NO_RESULTS, "No results")
        return answer(FOUND, "Found") {
            for ((key, value) in found[0]) if (key != "barcode") put(key, value)
            put("multipleresults", found.size > 1)
            put("thumb", "https://localhost:$port/thumb.png")
        }
    }

    /** True when barcode is the main part of a listed barcode with a 2- or 5-digit add-on. */
    private fun precheck(body: JsonObject): JsonObject {
        val barcode = body.str("barcode") ?: ""
        val partial = barcode.isNotEmpty() && itemsFor(body.str("app")).any {
            val full = it.str("barcode")!!
            full.startsWith(barcode) && (full.length - barcode.length == 2 || full.length - barcode.length == 5)
        }
        return answer(OK, "OK") {
            put("error", false)
            put("isPartial", partial)
        }
    }

    /**
     * Checks the check digit of an ISBN-10 or an EAN-8 / UPC-A / EAN-13, also with a 2- or 5-digit
     * add-on after a UPC-A or EAN-13. Other barcodes are not checked.
     */
    fun validCheckDigit(barcode: String): Boolean {
        if (barcode.length == 10 && barcode.substring(0, 9).all { it.isDigit() } &&
            (barcode[9].isDigit() || barcode[9] == 'X' || barcode[9] == 'x')) {
            val sum = barcode.mapIndexed { i, c -> (10 - i) * (if (c.isDigit()) c - '0' else 10) }.sum()
            return sum % 11 == 0
        }
        if (!barcode.all { it.isDigit() }) return true
        val main = when (barcode.length) {
            8, 12, 13 -> barcode
            14, 17 -> barcode.substring(0, 12)
            15, 18 -> barcode.substring(0, 13)
            else -> return true
        }
        // Weights 1, 3, 1, ... from the right, the check digit included.
        val sum = main.reversed().mapIndexed { i, c -> (c - '0') * (if (i % 2 == 0) 1 else 3) }.sum()
        return sum % 10 == 0
    }

    private fun sync(q: SyncQueue, op: String, body: JsonObject): JsonObject? = when (op) {
        "syncstate" -> answer(OK, "OK") {
            put("servertime", now())
            put("fullsyncbefore", q.fullSyncBefore)
            put("updatecount", q.usn)
            put("sizechunkdynamic", chunkSize)
            put("clearcount", q.clearCount)
        }
        "syncchunk" -> {
            val afterUsn = body["afterusn"]?.jsonPrimitive?.intOrNull ?: 0
            val max = body["max"]?.jsonPrimitive?.intOrNull ?: chunkSize
            val chunk = q.entries.filter { it.usn > afterUsn }.sortedBy { it.usn }.take(max)
            answer(OK, "OK") {
                put("servertime", now())
                put("chunkhighusn", chunk.lastOrNull()?.usn ?: afterUsn)
                put("updatecount", q.usn)
                put("barcodes", buildJsonArray {
                    for (e in chunk) add(buildJsonObject {
                        put("id", e.id)
                        put("usn", e.usn)
                        put("barcode", e.barcode)
                        put("deleted", e.deleted)
                        put("datecreated", e.dateCreated)
                    })
                })
            }
        }
        "insert" -> {
            val barcode = body.str("barcode")
            if (barcode.isNullOrEmpty()) {
                answer(INVALID_JSON, "Missing barcode", true)
            } else {
                val e = insert(q, barcode)
                answer(BARCODES_ADDED, "Barcode added") {
                    put("servertime", now())
                    put("id", e.id)
                    put("usn", e.usn)
                    put("datecreated", e.dateCreated)
                }
            }
        }
        "delete" -> {
            // No updatecount in the answer: the app then keeps its own and fetches this change
            // with the next chunk, so it skips no other client's change.
            val id = body["id"]?.jsonPrimitive?.intOrNull
            if (id == null) answer(INVALID_JSON, "Missing id", true) else {
                delete(q, id)
                answer(OK, "OK") { put("servertime", now()) }
            }
        }
        else -> null
    }

    /** Relays each text message to the account's other clients and tells each its buddy count. */
    private suspend fun notifications(session: DefaultWebSocketServerSession) {
        val token = session.call.request.queryParameters["accesstoken"]
        val username = synchronized(this) { token?.let { tokens[it] } }
        if (username == null) {
            session.close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Invalid access token"))
            return
        }
        val peers = sockets.computeIfAbsent(username) { ConcurrentHashMap.newKeySet() }
        peers.add(session)
        sendBuddies(peers)
        try {
            for (frame in session.incoming) {
                if (frame is Frame.Text) {
                    val text = frame.readText()
                    for (peer in peers) if (peer !== session) runCatching { peer.send(text) }
                }
            }
        } finally {
            peers.remove(session)
            withContext(NonCancellable) { sendBuddies(peers) }
        }
    }

    private suspend fun sendBuddies(peers: Set<DefaultWebSocketServerSession>) {
        val message = "{\"buddies\":${peers.size - 1}}"
        for (peer in peers) runCatching { peer.send(message) }
    }
}
