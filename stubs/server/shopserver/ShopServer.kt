/*
 * Stand-in for the shop's server, which can't be had. It serves http://api.example:81/api/... and
 * http://auth.example:81/Authorization, and a blank image for any other GET, on port 81 of the
 * address the hosts file gives api.example (the hosts file beside it points these hosts and
 * media.example at 127.0.0.1; -Dshop.hosts=<file> gives another). Its state lives in memory,
 * seeded from seed.json, and every answer is computed from that state and the request, in the JSON
 * the app's models read. Tests call start() once and reset() between tests, and read the state
 * through the accessors at the end of ShopServer.
 */
package shopserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

typealias Obj = MutableMap<String, Any?>

/** An answer other than 200: its message reaches the app as the error body's "message". */
class Fail(val code: Int, message: String) : RuntimeException(message)

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
fun Any?.objs(): MutableList<Obj> = (this as? MutableList<Obj>) ?: ArrayList()

fun Obj.s(key: String): String = when (val v = this[key]) { null -> ""; is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString(); else -> v.toString() }
fun Obj.l(key: String): Long = when (val v = this[key]) { is Number -> v.toLong(); is String -> v.toDoubleOrNull()?.toLong() ?: 0; else -> 0 }
fun Obj.d(key: String): Double = when (val v = this[key]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull() ?: 0.0; else -> 0.0 }
fun Obj.b(key: String): Boolean = when (val v = this[key]) { is Boolean -> v; is String -> v.equals("true", true); is Number -> v.toInt() != 0; else -> false }
fun Obj.strs(key: String): List<String> = (this[key] as? List<*>)?.map { it.toString() } ?: emptyList()
fun Obj.list(key: String): MutableList<Obj> = this[key].objs().also { this[key] = it }

object ShopServer {
    const val PORT = 81
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /**
     * The whole state, kept in the system properties under JDK types only: a copy of this class
     * loaded by another class loader (Robolectric's sandbox, a plain JUnit test) then serves and
     * inspects the same state and the same running server.
     */
    @Suppress("UNCHECKED_CAST")
    val state: Obj get() = System.getProperties().computeIfAbsent("shopserver.state") { HashMap<String, Any?>() } as Obj

    fun start(): Unit = synchronized(state) {
        if (state["http"] != null) return
        if (state["products"] == null) reset()
        state["inFlight"] = AtomicInteger()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("api.example"), PORT), 50)
        http.executor = Executors.newCachedThreadPool { Thread(it, "shop-server").apply { isDaemon = true } }
        http.createContext("/") { serve(it) }
        http.start()
        state["http"] = http
    }

    /** Back to the seed: everything the requests changed is forgotten, the issued tokens too. */
    fun reset(): Unit = synchronized(state) {
        val keep = state.filterKeys { it == "http" || it == "inFlight" }
        state.clear()
        state.putAll(keep)
        @Suppress("UNCHECKED_CAST")
        (norm(json.fromJson(File(System.getProperty("shopserver.seed", "stubs/server/seed.json")).readText())) as Obj).let { state.putAll(it) }
        for (key in listOf("tokens", "requests", "devices", "payments", "checksums", "uploads", "passwordResets", "views", "pollAnswers", "folders"))
            state[key] = ArrayList<Any?>()
        for (key in listOf("carts", "likes", "wishes", "notify", "submittedPolls")) state[key] = HashMap<String, Any?>()
        state["nextId"] = 1000L
    }

    /** Integral numbers become Long, Moshi's maps and lists plain JDK ones. */
    private fun norm(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = norm(x) } }
        is List<*> -> v.mapTo(ArrayList()) { norm(it) }
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        else -> v
    }

    private fun nextId(): Long = (state.l("nextId") + 1).also { state["nextId"] = it }
    private fun now(): String = LocalDateTime.now().format(time)

    // ---------------------------------------------------------------- HTTP

    private class Call(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path = ex.requestURI.path.trimEnd('/').lowercase()
        val query = form(ex.requestURI.rawQuery)
        val headers = ex.requestHeaders!!
        val contentType: String = headers.getFirst("Content-Type") ?: ""
        val bytes = ex.requestBody.readBytes()
        val text get() = String(bytes, Charsets.UTF_8)
        var customerId = 0L
        var owner = ""
        var tokenless = false

        /** The JSON body as an object. */
        @Suppress("UNCHECKED_CAST")
        val body: Obj by lazy { (if (bytes.isEmpty()) null else norm(ShopServer.json.fromJson(text))) as? Obj ?: obj() }
        fun q(key: String): String = query.entries.firstOrNull { it.key.equals(key, true) }?.value ?: ""
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun serve(ex: HttpExchange) {
        val inFlight = state["inFlight"] as AtomicInteger
        inFlight.incrementAndGet()
        try {
            var code = 200
            var type = "application/json; charset=utf-8"
            val out: ByteArray = try {
                val call = Call(ex)
                synchronized(state) {
                    state.list("requests").add(obj("method" to call.method, "path" to ex.requestURI.toString(), "body" to call.text))
                    // Every GET outside /api/ gets the same blank PNG with status 200, whatever
                    // its path, where a real media host answers each file's own image and a path
                    // with no file with 404.
                    if (call.method == "GET" && !call.path.startsWith("/api/")) { type = "image/png"; png }
                    else write(answer(call)).toByteArray().also { if (call.tokenless) newToken("", "").let { ex.responseHeaders.add("Authorization", "${it["token_type"]} ${it["access_token"]}") } }
                }
            } catch (f: Fail) {
                code = f.code
                write(obj("message" to f.message)).toByteArray()
            } catch (e: Exception) {
                code = 500
                e.printStackTrace()
                write(obj("message" to "An error has occurred.", "exceptionMessage" to e.toString())).toByteArray()
            }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        } finally {
            inFlight.decrementAndGet()
        }
    }

    private fun write(v: Any?): String = json.toJson(v)

    private fun answer(c: Call): Any? {
        val route = "${c.method.lowercase()} ${c.path}"
        if (route == "post /authorization") return token(c)
        if (!c.path.startsWith("/api/")) throw Fail(404, "No HTTP resource was found that matches the request URI.")
        val auth = c.headers.getFirst("Authorization") ?: ""
        // The sign-in screens' calls need no token (force-login opens them before the app has one); their answer then carries a new one.
        if (auth !in state.list("tokens").map { "${it["token_type"]} ${it["access_token"]}" })
            if (route in listOf("post /api/customer/signin", "post /api/customer/signup", "get /api/customer/forgotpassword", "post /api/dealer/signin")) c.tokenless = true
            else throw Fail(401, "Authorization has been denied for this request.")
        c.customerId = c.headers.getFirst("customerId")?.toLongOrNull()?.takeIf { customer(it) != null } ?: 0
        c.owner = if (c.customerId > 0) "c${c.customerId}" else "t$auth"
        return when ("${c.method.lowercase()} ${c.path.removePrefix("/api/")}") {
            "get home/dynamichome" -> dynamicHome()
            "get home/categorygetlist" -> categoryList(c.q("CategoryId").toLongOrNull() ?: 0)
            "get home/globalsearch" -> search(c.q("SearchText"))
            "get home/getoffers" -> activeOffers().map { offer(it) }
            "post home/deviceinfo" -> { state.list("devices").add(c.body.apply { put("customerId", c.customerId) }); "Device information saved." }
            "post customer/signin" -> signIn(c)
            "post customer/signup" -> signUp(c)
            "post customer/signout" -> { customer(c.customerId)?.put("lastSession", ""); "You have been signed out." }
            "get customer/forgotpassword" -> forgotPassword(c.q("UserName"))
            "get customer/profile" -> user(signedIn(c))
            "post customer/profileupdate" -> updateProfile(c)
            "post fileupload/profileimage" -> uploadImage(c)
            "get customer/giftcoupon" -> state.list("giftCoupons").map { obj("giftCouponId" to it["giftCouponId"], "giftCoupon" to it["giftCoupon"], "price" to it.d("price")) }
            "get customer/wallethistory" -> page(walletHistory(signedIn(c)), c)
            "get customer/walletpurchase" -> page(state.list("walletPackages"), c)
            "get order/customerbalance" -> balance(signedIn(c))
            "get customer/addresslist" -> addresses(c)
            "post customer/addresssave" -> saveAddress(c)
            "get order/pickuplocations" -> pickups(c.q("SearchText"))
            "get order/shippingcharge" -> shippingCharges(c.q("Pincode"), cart(c))
            "get order/cartlist", "get order/cartlistcnt" -> cart(c).map { cartProduct(it, c) }
            "post order/ordercartaddupdate" -> cartAddUpdate(c)
            "get order/cartreplaceproduct" -> cartReplace(c)
            "get order/removecartall" -> { cart(c).clear(); "Cart cleared." }
            "get customer/preordersummary" -> preOrderSummary(c)
            "post order/placeorder" -> placeOrder(c)
            "post order/setpaymentstatus" -> paymentStatus(c)
            "post paytm/getchecksum" -> checksum(c)
            "get customer/myorder" -> myOrders(c)
            "get customer/reorder" -> reorder(c)
            "post order/ordercancel" -> cancelOrder(c)
            "post order/orderupdate" -> updateOrder(c)
            "post product/getlist" -> productList(c)
            "post product/filter" -> filter(c)
            "get product" -> productDetail(c)
            "post product/producttimesave" -> { state.list("views").add(obj("customerId" to c.customerId, "owner" to c.owner, "productId" to product(c.body.l("productId"))["productId"], "flag" to c.body.b("flag"), "time" to now())); "Saved." }
            "get product/productget360images" -> images360(c.q("ProductId").toLongOrNull() ?: 0)
            "post product/addtowishlist" -> toggle("wishes", c, "Product added to your wishlist.", "Product removed from your wishlist.")
            "post product/addtolikes" -> toggle("likes", c, "You like this product.", "You no longer like this product.")
            "post product/addproductnotify" -> notifyMe(c)
            "post product/deletenotifyproduct" -> { marks("notify", c.owner).remove(product(c.body.l("productId"))["productId"]); "You will not be notified about this product." }
            "post product/justforyou" -> justForYou(c)
            "get product/wishlistcategorygetlist" -> folders(c)
            "post product/wishlistcategoryadd" -> addFolder(c)
            "post product/wishlistcategoryupdate" -> updateFolder(c)
            "post product/wishlistcategorydelete" -> deleteFolder(c)
            "get question/pollgetlist" -> state.list("polls").map { obj("pollMasterId" to it["pollMasterId"], "pollName" to it["pollName"], "endTime" to it["endTime"], "isSubmitted" to submitted(c, it)) }
            "post question/pollgetquestion" -> pollQuestion(c)
            "post dealer/signin" -> dealerSignIn(c)
            else -> throw Fail(404, "No HTTP resource was found that matches the request URI '${c.path}'.")
        }
    }

    // ---------------------------------------------------------------- tokens and accounts

    /** The password grant of the guest client; answers an OAuth token. */
    private fun token(c: Call): Obj {
        val f = form(c.text)
        if (f["grant_type"] != "password") throw Fail(400, "unsupported_grant_type")
        if (state.list("guestClients").none { it.s("username") == f["username"] && it.s("password") == f["password"] })
            throw Fail(400, "The user name or password is incorrect.")
        return newToken(f["username"], f["user_type"] ?: "")
    }

    private fun newToken(userName: String?, userType: String): Obj =
        obj("access_token" to UUID.randomUUID().toString().replace("-", ""), "token_type" to "bearer", "expires_in" to 86399L, "userName" to userName, "user_type" to userType)
            .also { state.list("tokens").add(it) }

    private fun customer(id: Long): Obj? = state.list("customers").firstOrNull { it.l("customerId") == id }
    private fun signedIn(c: Call): Obj = customer(c.customerId) ?: throw Fail(401, "Please sign in to continue.")

    private fun user(u: Obj) = obj(
        "image" to u.s("image"), "customerId" to u.l("customerId"), "deviceId" to u.s("deviceId"), "name" to u.s("name"),
        "email" to u.s("email"), "gender" to u.s("gender"), "mobile" to u.s("mobile"), "aternateNo" to u.s("aternateNo"),
        "birthDate" to u.s("birthDate"), "anniversaryDate" to u.s("anniversaryDate"), "address" to u.s("address"),
        "area" to u.s("area"), "city" to u.s("city"), "state" to u.s("state"), "country" to u.s("country"), "pincode" to u.s("pincode"),
        "walletBalance" to u.l("walletBalance"), "lastSession" to u.s("lastSession"), "isGuestUser" to u.b("isGuestUser"),
        "isActive" to true, "socialId" to u.l("socialId"), "socialUserId" to u.s("socialUserId"), "socialToken" to "", "socialType" to u.s("socialType"))

    private fun newCustomer(vararg fields: Pair<String, Any?>): Obj =
        obj("customerId" to nextId(), "walletBalance" to 0L, "loyaltyBalance" to 0L, "giftCoupons" to ArrayList<Obj>(), *fields)
            .also { state.list("customers").add(it) }

    /** A session starts: the guest cart of this token joins the customer's cart. */
    private fun session(c: Call, u: Obj): Obj {
        u["lastSession"] = now()
        val guest = cartOf("t${c.headers.getFirst("Authorization")}")
        val mine = cartOf("c${u.l("customerId")}")
        guest.forEach { g -> mine.firstOrNull { it.l("productId") == g.l("productId") }?.let { it["quantity"] = it.l("quantity") + g.l("quantity") } ?: mine.add(g) }
        guest.clear()
        return user(u)
    }

    private fun signIn(c: Call): Obj {
        val b = c.body
        val customers = state.list("customers")
        if (b.b("isGuestuser")) {
            if (b.s("name").isBlank() || b.s("mobile").isBlank()) throw Fail(400, "Name and mobile number are required.")
            val u = customers.firstOrNull { it.b("isGuestUser") && it.s("mobile") == b.s("mobile") }
                ?: newCustomer("isGuestUser" to true, "name" to b.s("name"), "mobile" to b.s("mobile"), "email" to "")
            u["name"] = b.s("name")
            return session(c, u)
        }
        if (b.s("socialType").isNotEmpty()) {
            if (b.s("socialUserId").isEmpty() || b.s("socialToken").isEmpty()) throw Fail(400, "The social sign-in was not completed.")
            val u = customers.firstOrNull { it.s("socialType") == b.s("socialType") && it.s("socialUserId") == b.s("socialUserId") }
                ?: customers.firstOrNull { b.s("email").isNotEmpty() && it.s("email").equals(b.s("email"), true) }
                ?: newCustomer("name" to b.s("name"), "email" to b.s("email"), "image" to b.s("image"))
            u["socialType"] = b.s("socialType"); u["socialUserId"] = b.s("socialUserId")
            return session(c, u)
        }
        val u = customers.firstOrNull { !it.b("isGuestUser") && (it.s("email").equals(b.s("userName"), true) || it.s("mobile") == b.s("userName")) }
        if (u == null || u.s("password") != b.s("password")) throw Fail(400, "The user name or password is incorrect.")
        return session(c, u)
    }

    private fun signUp(c: Call): Obj {
        val b = c.body
        if (b.s("name").isBlank() || b.s("email").isBlank() || b.s("password").isBlank()) throw Fail(400, "Name, email and password are required.")
        if (state.list("customers").any { !it.b("isGuestUser") && it.s("email").equals(b.s("email"), true) })
            throw Fail(400, "An account with this email already exists.")
        val u = newCustomer("name" to b.s("name"), "email" to b.s("email"), "mobile" to b.s("mobile"), "password" to b.s("password"),
            "gender" to b.s("gender"), "birthDate" to b.s("dob"), "image" to b.s("profileImage"), "country" to "India")
        return session(c, u)
    }

    private fun forgotPassword(userName: String): String {
        val u = state.list("customers").firstOrNull { !it.b("isGuestUser") && it.s("email").equals(userName, true) }
            ?: throw Fail(404, "No account was found for $userName.")
        state.list("passwordResets").add(obj("email" to u.s("email"), "time" to now()))
        return "A link to reset your password has been sent to ${u.s("email")}."
    }

    private fun updateProfile(c: Call): Obj {
        val u = signedIn(c)
        val b = c.body
        if (b.l("customerId") != 0L && b.l("customerId") != u.l("customerId")) throw Fail(403, "You can only update your own profile.")
        if (b.s("email").isNotEmpty() && state.list("customers").any { it !== u && !it.b("isGuestUser") && it.s("email").equals(b.s("email"), true) })
            throw Fail(400, "An account with this email already exists.")
        mapOf("name" to "name", "email" to "email", "mobile" to "mobile", "gender" to "gender", "dob" to "birthDate", "address" to "address", "image" to "image")
            .forEach { (from, to) -> if (b.s(from).isNotEmpty()) u[to] = b.s(from) }
        if (b.containsKey("isGuestUser") && !b.b("isGuestUser")) u["isGuestUser"] = false
        return user(u)
    }

    private fun uploadImage(c: Call): Obj {
        val u = signedIn(c)
        val boundary = c.contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw Fail(415, "A multipart body is expected.")
        val raw = String(c.bytes, Charsets.ISO_8859_1)
        val part = raw.split("--$boundary").firstOrNull { it.contains("filename=") } ?: throw Fail(400, "No file was sent.")
        val size = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").length
        val name = part.substringAfter("filename=\"").substringBefore('"')
        val relative = "/media/profile/${u.l("customerId")}-${nextId()}-$name"
        state.list("uploads").add(obj("customerId" to u.l("customerId"), "field" to part.substringAfter("name=\"").substringBefore('"'), "fileName" to name, "size" to size.toLong(), "relativePath" to relative))
        u["image"] = "http://api.example:$PORT$relative"
        return obj("relativePath" to relative, "absolutePath" to u["image"])
    }

    private fun dealerSignIn(c: Call): Obj {
        val b = c.body
        val name = b.s("userName").ifEmpty { b.s("email") }
        val d = state.list("dealers").firstOrNull { it.s("email").equals(name, true) && it.s("password") == b.s("password") }
            ?: throw Fail(400, "The user name or password is incorrect.")
        return obj("userId" to d.l("userId"), "branchId" to d.s("branchId"))
    }

    // ---------------------------------------------------------------- catalogue

    private fun categories() = state.list("categories")
    private fun category(id: Long) = categories().firstOrNull { it.l("categoryId") == id }
    private fun media(name: String) = if (name.isEmpty() || name.startsWith("http")) name else "http://api.example:$PORT/media/$name"
    private fun descendants(id: Long): Set<Long> = setOf(id) + categories().filter { it.l("parentCategoryId") == id }.flatMap { descendants(it.l("categoryId")) }
    private fun apiParam(vararg p: Pair<String, Any>) = write(p.associate { it.first to it.second.toString() })

    private fun categoryModel(cat: Obj): Obj {
        val id = cat.l("categoryId")
        return obj("childCategories" to categories().filter { it.l("parentCategoryId") == id }.map { categoryModel(it) },
            "categoryId" to id, "parentCategoryId" to cat.l("parentCategoryId"), "parentCategoryName" to (category(cat.l("parentCategoryId"))?.s("categoryName") ?: ""),
            "categoryName" to cat.s("categoryName"), "identifierKey" to "C$id", "categoryImage" to media(cat.s("image")),
            "apiParam" to apiParam("CategoryId" to id), "categoryBanner" to media(cat.s("banner")), "isSpecialCategory" to cat.b("isSpecialCategory"))
    }

    private fun categoryList(id: Long): List<Obj> =
        if (id == 0L) categories().filter { it.l("parentCategoryId") == 0L }.map { categoryModel(it) }
        else listOf(categoryModel(category(id) ?: throw Fail(404, "The category $id was not found.")))

    private fun dynamicHome() = state.list("homeGroups").map { g ->
        obj("groupData" to g.list("items").map { item ->
            val cat = category(item.l("categoryId"))
            val parent = cat?.takeIf { categories().any { it.l("parentCategoryId") == cat.l("categoryId") } }
            val offer = state.list("offers").firstOrNull { it.l("offerId") == item.l("offerId") }
            val product = state.list("products").firstOrNull { it.l("productId") == item.l("productId") }
            obj("homeGroupId" to g.l("homeGroupId"), "homeDataId" to item.l("homeDataId"),
                "dataName" to (offer?.s("offerTitle") ?: cat?.s("categoryName") ?: product?.s("productName") ?: ""),
                "dataImage" to media(item.s("image").ifEmpty { cat?.s("image") ?: product?.strs("images")?.firstOrNull() ?: "" }),
                "openOfferScreen" to (offer != null), "openCategoryScreen" to (parent != null),
                // a category tile opens that category, by its id; other tiles open a product list by constraints
                "apiParam" to when {
                    offer != null -> apiParam("OfferId" to offer.l("offerId"))
                    parent != null -> parent.s("categoryId")
                    cat != null -> apiParam("CategoryId" to cat.l("categoryId"))
                    product != null -> apiParam("ProductId" to product.l("productId"))
                    else -> "" })
        }, "homeGroupId" to g.l("homeGroupId"), "groupName" to g.s("groupName"), "isHorizontal" to g.b("isHorizontal"),
            "verticalCount" to g.l("verticalCount"), "isRotateBanner" to g.b("isRotateBanner"), "isAutoRotate" to g.b("isAutoRotate"),
            "autoRotateInterval" to g.l("autoRotateInterval"))
    }

    private fun search(text: String): List<Obj> {
        val t = text.trim()
        if (t.isEmpty()) return emptyList()
        val names = state.list("products").filter { it.s("productName").contains(t, true) || it.s("brandName").contains(t, true) }
            .distinctBy { it.s("productName") }
            .map { obj("productId" to it.l("productId"), "resultText" to it.s("productName").replace(Regex("(?i)${Regex.escape(t)}")) { m -> "<b>${m.value}</b>" },
                "apiParam" to apiParam("SearchText" to it.s("productName")), "isExcatMatch" to true) }
        val cats = categories().filter { cat -> state.list("products").any { it.s("productName").contains(t, true) && it.l("categoryId") in descendants(cat.l("categoryId")) } }
            .filter { it.l("parentCategoryId") != 0L }
            .map { obj("productId" to 0L, "resultText" to "$t in ${it.s("categoryName")}", "apiParam" to apiParam("SearchText" to t, "CategoryId" to it.l("categoryId")), "isExcatMatch" to false) }
        return names + cats
    }

    private fun activeOffers() = state.list("offers").filter { it.b("isActive") && it.s("endDate") >= now() }

    private fun offer(o: Obj) = obj(
        "criateria" to o.list("criteria").map { obj("buyQty" to it.l("buyQty"), "getQty" to it.l("getQty"), "getDiscPrice" to it.l("getDiscPrice"), "offercriteriaId" to it.l("offercriteriaId"), "message" to it.s("message"), "getDiscPerc" to it.l("getDiscPerc")) },
        "entityCriateria" to o.list("entityCriteria").map { obj("entityType" to it.s("entityType"), "entityValue" to it.s("entityValue")) },
        "offerId" to o.l("offerId"), "offerTitle" to o.s("offerTitle"), "offerCode" to o.s("offerCode"), "categoryId" to o.l("categoryId"),
        "productId" to o.l("productId"), "weekDays" to o.s("weekDays"), "offerBanner" to media(o.s("offerBanner")), "startTime" to o.s("startTime"),
        "endTime" to o.s("endTime"), "discountPerc" to o.l("discountPerc"), "fixedPrice" to o.l("fixedPrice"), "isCoupon" to o.b("isCoupon"),
        "isActive" to o.b("isActive"), "endDate" to o.s("endDate"), "offerDesc" to o.s("offerDesc"), "userId" to "",
        "apiParam" to if (o.l("productId") == 0L) apiParam("CategoryId" to o.l("categoryId")) else apiParam("ProductId" to o.l("productId")),
        "isFlashOffer" to o.b("isFlashOffer"))

    // ---------------------------------------------------------------- products

    private fun products() = state.list("products")
    private fun product(id: Long): Obj = products().firstOrNull { it.l("productId") == id } ?: throw Fail(404, "The product $id was not found.")
    private fun key(p: Obj) = p.s("identifierKey").ifEmpty { "P${p.l("productId")}" }
    private fun variants(p: Obj) = if (p.s("group").isEmpty()) listOf(p) else products().filter { it.s("group") == p.s("group") }
    private fun allowed(p: Obj) = minOf(p.l("allowedQuantity"), p.l("stockQuantity"))
    private fun discount(p: Obj) = if (p.d("productPrice") <= 0) 0L else Math.round((p.d("productPrice") - p.d("displayPrice")) * 100 / p.d("productPrice"))

    /** likes, wishes and notify: product ids per owner (customer, or a guest's token). */
    @Suppress("UNCHECKED_CAST")
    private fun marks(kind: String, owner: String): MutableList<Any?> = (state[kind] as MutableMap<String, Any?>).getOrPut(owner) { ArrayList<Any?>() } as MutableList<Any?>
    private fun marked(kind: String, c: Call, p: Obj) = p["productId"] in marks(kind, c.owner)
    private fun likeCount(p: Obj) = p.l("likes") + (state[("likes")] as Map<*, *>).values.count { p["productId"] in (it as List<*>) }
    private fun offerOf(p: Obj) = activeOffers().firstOrNull { it.l("productId") == p.l("productId") || (it.l("categoryId") != 0L && p.l("categoryId") in descendants(it.l("categoryId"))) }

    private fun card(p: Obj, c: Call) = obj(
        "productId" to p.l("productId"), "productName" to p.s("productName"), "productSubTitle" to p.s("productSubTitle"),
        "productPrice" to p.d("productPrice"), "displayPrice" to p.d("displayPrice"), "brandName" to p.s("brandName"),
        "discountPerc" to discount(p), "productImagePath" to media(p.strs("images").firstOrNull() ?: ""),
        "isSponsored" to p.b("isSponsored"), "isNewArrival" to p.b("isNewArrival"), "isWishlist" to marked("wishes", c, p),
        "rating" to p.d("rating"), "review" to p.l("review"), "identifierKey" to key(p), "promotionId" to (offerOf(p)?.s("offerCode") ?: ""),
        "stockQuantity" to p.l("stockQuantity"), "allowedQuantity" to allowed(p),
        "multipleSize" to variants(p).map { it.s("size") }.filter { it.isNotEmpty() }.distinct().joinToString(","),
        "multipleColor" to variants(p).map { it.s("color") }.filter { it.isNotEmpty() }.distinct().joinToString(","),
        "maxPrice" to p.l("maxPrice"), "size" to p.s("size"), "color" to p.s("color"), "isLike" to marked("likes", c, p))

    /** The request's constraints: its propertyDetail list, and catId when one is given. */
    private fun properties(b: Obj): List<Pair<String, String>> = b.list("propertyDetail").map { it.s("propertyKey").lowercase() to it.s("propertyValue") } +
        listOfNotNull(b.l("catId").takeIf { it > 0 }?.let { "categoryid" to it.toString() })

    private fun matches(p: Obj, key: String, value: String, c: Call): Boolean {
        val values = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (values.isEmpty()) return true
        return when (key) {
            "categoryid", "subcategoryid" -> values.any { v -> p.l("categoryId") in descendants(v.toLongOrNull() ?: -1) }
            "productid" -> p.s("productId") in values
            "excludeproductid" -> p.s("productId") !in values
            "searchtext" -> values.any { p.s("productName").contains(it, true) || p.s("brandName").contains(it, true) }
            "brandname", "brand" -> values.any { it.equals(p.s("brandName"), true) }
            "color" -> values.any { it.equals(p.s("color"), true) }
            "size" -> values.any { it.equals(p.s("size"), true) }
            "minprice" -> p.d("displayPrice") >= values[0].toDouble()
            "maxprice" -> p.d("displayPrice") <= values[0].toDouble()
            "newarrival" -> p.b("isNewArrival") == values[0].toBoolean()
            "offerid" -> values.any { v -> state.list("offers").any { it.s("offerId") == v && offerOf(p)?.s("offerId") == v } }
            "wishlistcategoryid" -> marked("wishes", c, p) && values.all { v -> v == "0" || state.list("folders").any { f -> f.s("wishlistCategoryId") == v && p["productId"] in ids(f) } }
            else -> true
        }
    }

    private fun select(props: List<Pair<String, String>>, c: Call) = products().filter { p -> props.all { (k, v) -> matches(p, k, v, c) } }

    private fun <T> page(items: List<T>, c: Call, number: Long = c.q("PageNumber").toLongOrNull() ?: 1, size: Long = c.q("PageSize").toLongOrNull() ?: 10): List<T> =
        items.drop(((number.coerceAtLeast(1) - 1) * size).toInt()).take(size.toInt())

    private fun views(p: Obj) = state.list("views").count { it.b("flag") && it["productId"] == p["productId"] }

    private fun productList(c: Call): List<Obj> {
        val b = c.body
        val chosen = select(properties(b), c)
        val sorted = when (b.s("sortBy").lowercase()) {
            "newarrival" -> chosen.sortedWith(compareByDescending<Obj> { it.b("isNewArrival") }.thenByDescending { it.s("createdDate") })
            "price" -> chosen.sortedByDescending { it.d("displayPrice") }
            "-price" -> chosen.sortedBy { it.d("displayPrice") }
            "likes" -> chosen.sortedByDescending { likeCount(it) }
            "wishlist" -> chosen.sortedByDescending { marked("wishes", c, it) }
            else -> chosen.sortedWith(compareByDescending<Obj> { views(it) }.thenByDescending { it.d("rating") * it.l("review") })
        }
        return page(sorted, c, b.l("page").coerceAtLeast(1), 20).map { card(it, c) }
    }

    /** Facets over the products the other criteria select, each counted without its own selection. */
    private fun filter(c: Call): Obj {
        val props = properties(c.body)
        val groups = listOf(Triple("SubCategoryId", "Category", "category"), Triple("BrandName", "Brand", "checkbox"), Triple("Color", "Colour", "color"), Triple("Size", "Size", "checkbox"))
        val options = groups.mapIndexed { i, (group, display, type) ->
            val base = select(props.filter { it.first != group.lowercase() }, c)
            val values: List<Pair<String, String>> = when (group) {
                "SubCategoryId" -> base.map { p -> category(p.l("categoryId"))!!.let { it.s("categoryName") to it.s("categoryId") } }
                "BrandName" -> base.map { it.s("brandName") to it.s("brandName") }
                "Color" -> base.map { it.s("color") to it.s("color") }
                else -> base.map { it.s("size") to it.s("size") }
            }.filter { it.second.isNotEmpty() }
            obj("groupName" to group, "priority" to (i + 1).toLong(), "groupNameDisplay" to display, "optionType" to type, "isProperty" to (type == "color" || group == "Size"),
                "options" to values.groupBy { it }.map { (v, all) -> obj("optionName" to v.first, "optionNameValue" to v.second, "totalCount" to all.size.toLong()) })
        }
        val priced = select(props.filter { it.first != "minprice" && it.first != "maxprice" }, c)
        return obj("minPrice" to (priced.minOfOrNull { it.d("displayPrice") } ?: 0.0), "maxPrice" to (priced.maxOfOrNull { it.d("displayPrice") } ?: 0.0), "filterOptions" to options)
    }

    /** Each characteristic is the value shown now, with the variants that differ from this product in it alone. */
    private fun characteristics(p: Obj) = listOf("color", "size").filter { p.s(it).isNotEmpty() }.map { ch ->
        val same = if (ch == "color") "size" else "color"
        obj("characteristicName" to p.s(ch), "list" to (listOf(p) + variants(p).filter { it !== p && it.s(same) == p.s(same) }).map { obj("productId" to it.l("productId"), "identifierKey" to key(it), "value" to it.s(ch)) })
    }

    private fun productDetail(c: Call): Obj {
        val key = c.q("IdentifierKey")
        val p = if (key.isNotEmpty()) products().firstOrNull { key(it) == key || it.s("barcode") == key } ?: throw Fail(404, "No product was found for $key.")
                else product(c.q("productId").toLongOrNull() ?: 0)
        val id = p.l("productId")
        val near = descendants(category(p.l("categoryId"))?.l("parentCategoryId")?.takeIf { it > 0 } ?: p.l("categoryId"))
        val related = products().filter { it.l("categoryId") in near && it !in variants(p) }
        val brand = products().filter { it.s("brandName") == p.s("brandName") && it !== p }
        return obj(
            "relatedProducts" to related.take(4).map { card(it, c) }, "reviews" to ArrayList<Any>(),
            "gallaryImages" to p.strs("images").mapIndexed { i, img -> obj("productId" to id, "imagePath" to media(img), "isDefaultImage" to (i == 0)) },
            "productId" to id, "identifierKey" to key(p), "productName" to p.s("productName"), "productPrice" to p.d("productPrice"),
            "displayPrice" to p.d("displayPrice"), "discountPerc" to discount(p), "keyFeatures" to p.s("keyFeatures"), "description" to p.s("description"),
            "legalDisclaimer" to "", "giftWrapPrice" to p.l("giftWrapPrice"), "isWishlist" to marked("wishes", c, p), "allowedQuantity" to allowed(p),
            "maxPrice" to p.l("maxPrice"), "productSubTitle" to p.s("productSubTitle"), "buyingPrice" to p.d("buyingPrice"), "brandName" to p.s("brandName"),
            "productImagePath" to media(p.strs("images").firstOrNull() ?: ""), "isSponsored" to p.b("isSponsored"), "isNewArrival" to p.b("isNewArrival"),
            "rating" to p.d("rating"), "promotionId" to (offerOf(p)?.s("offerCode") ?: ""), "stockQuantity" to p.l("stockQuantity"), "isLike" to marked("likes", c, p),
            "likeCnt" to likeCount(p), "review" to p.l("review"),
            "property" to p.list("specs").mapIndexed { i, s -> obj("groupName" to s.s("groupName"), "propertyName" to s.s("propertyName"), "propertyValue" to s.s("propertyValue"), "sortOrder" to i.toLong()) },
            "productCharacteristic" to characteristics(p),
            "product3dview" to (p["images360"] as? Obj)?.strs("images")?.firstOrNull()?.let { media(it) }.orEmpty(),
            "relatedProductOption" to listOf(
                obj("name" to "More from ${p.s("brandName")}", "counts" to brand.size.toLong(), "apiParam" to apiParam("BrandName" to p.s("brandName"), "ExcludeProductId" to id)),
                obj("name" to "More like this", "counts" to related.size.toLong(), "apiParam" to apiParam("CategoryId" to near.first(), "ExcludeProductId" to id))
            ).filter { it.l("counts") > 0 },
            "similarProductFilter" to listOf(
                obj("id" to 1L, "similarBy" to "Brand", "priority" to 1L, "isPropertyData" to false, "apiParam" to apiParam("BrandName" to p.s("brandName"), "ExcludeProductId" to id)),
                obj("id" to 2L, "similarBy" to "Colour", "priority" to 2L, "isPropertyData" to true, "apiParam" to apiParam("Color" to p.s("color"), "ExcludeProductId" to id)),
                obj("id" to 3L, "similarBy" to "Price", "priority" to 3L, "isPropertyData" to false,
                    "apiParam" to apiParam("MinPrice" to Math.round(p.d("displayPrice") * 0.8), "MaxPrice" to Math.round(p.d("displayPrice") * 1.2), "ExcludeProductId" to id))))
    }

    private fun images360(id: Long): Obj {
        val spin = product(id)["images360"] as? Obj ?: throw Fail(404, "This product has no 360° view.")
        return obj("verticleSize" to spin.l("verticleSize"), "horizontalSize" to spin.l("horizontalSize"), "images" to spin.strs("images").map { media(it) })
    }

    private fun toggle(kind: String, c: Call, on: String, off: String): String {
        val id = product(c.body.l("productId"))["productId"]
        val marked = marks(kind, c.owner)
        return if (marked.remove(id)) { if (kind == "wishes") state.list("folders").forEach { ids(it).remove(id) }; off } else { marked.add(id); on }
    }

    private fun notifyMe(c: Call): String {
        val p = product(c.body.l("productId"))
        if (p.l("stockQuantity") > 0) throw Fail(400, "${p.s("productName")} is in stock.")
        marks("notify", c.owner).let { if (p["productId"] !in it) it.add(p["productId"]) }
        return "We will let you know when ${p.s("productName")} is back in stock."
    }

    /** The products asked to be notified of, then those looked at, newest first; new arrivals when there are none. */
    private fun justForYou(c: Call): Obj {
        val asked = marks("notify", c.owner).map { product((it as Number).toLong()) }
        val seen = state.list("views").filter { it.s("owner") == c.owner }.reversed().map { product(it.l("productId")) }
        val picks = (asked + seen).distinct().ifEmpty { products().filter { it.b("isNewArrival") } }
        return obj("justforYoulist" to page(picks, c, c.body.l("page").coerceAtLeast(1), 10).map { card(it, c) }, "offerList" to activeOffers().map { offer(it) })
    }

    // ---------------------------------------------------------------- wish-list folders

    private fun folders(c: Call) = state.list("folders").filter { it.l("customerId") == signedIn(c).l("customerId") }.map { folder(it) }

    @Suppress("UNCHECKED_CAST")
    private fun ids(f: Obj): MutableList<Any?> = f["products"] as MutableList<Any?>

    private fun folder(f: Obj): Obj {
        val first = ids(f).firstOrNull()?.let { product((it as Number).toLong()) }
        return obj("wishlistCategoryId" to f.l("wishlistCategoryId"), "wishlistCategoryName" to f.s("wishlistCategoryName"), "productId" to (first?.l("productId") ?: 0L),
            "wishlistSaveCount" to ids(f).size.toLong(), "wishlistSaves" to "${ids(f).size} Saves",
            "categoryImage" to media(first?.strs("images")?.firstOrNull() ?: ""), "apiParam" to apiParam("WishlistCategoryId" to f.l("wishlistCategoryId")))
    }

    /** The folder named by wishlistCategoryId (add) or categoryId (the app's rename and delete). */
    private fun ownFolder(c: Call): Obj = state.list("folders").firstOrNull { it.l("wishlistCategoryId") == (c.body.l("wishlistCategoryId").takeIf { id -> id > 0 } ?: c.body.l("categoryId")) && it.l("customerId") == signedIn(c).l("customerId") }
        ?: throw Fail(404, "The wishlist category was not found.")

    /** Creates a folder when it has a name, and puts the request's product in the folder. */
    private fun addFolder(c: Call): Obj {
        val u = signedIn(c)
        val b = c.body
        val f = if (b.l("wishlistCategoryId") > 0) ownFolder(c) else {
            if (b.s("wishlistCategoryName").isBlank()) throw Fail(400, "Give the wishlist category a name.")
            if (state.list("folders").any { it.l("customerId") == u.l("customerId") && it.s("wishlistCategoryName").equals(b.s("wishlistCategoryName").trim(), true) })
                throw Fail(400, "A wishlist category with this name already exists.")
            obj("wishlistCategoryId" to nextId(), "customerId" to u.l("customerId"), "wishlistCategoryName" to b.s("wishlistCategoryName").trim(), "products" to ArrayList<Any?>())
                .also { state.list("folders").add(it) }
        }
        if (b.l("productId") > 0) {
            val id = product(b.l("productId"))["productId"]
            state.list("folders").forEach { ids(it).remove(id) }
            ids(f).add(id)
            marks("wishes", c.owner).let { if (id !in it) it.add(id) }
        }
        return folder(f)
    }

    private fun updateFolder(c: Call): Obj {
        if (c.body.s("wishlistCategoryName").isBlank()) throw Fail(400, "Give the wishlist category a name.")
        return folder(ownFolder(c).apply { put("wishlistCategoryName", c.body.s("wishlistCategoryName").trim()) })
    }

    private fun deleteFolder(c: Call): Obj {
        val f = ownFolder(c)
        state.list("folders").remove(f)
        marks("wishes", c.owner).removeAll(ids(f))
        return folder(f)
    }

    // ---------------------------------------------------------------- cart

    @Suppress("UNCHECKED_CAST")
    private fun cartOf(owner: String): MutableList<Obj> = (state["carts"] as MutableMap<String, Any?>).getOrPut(owner) { ArrayList<Obj>() } as MutableList<Obj>
    private fun cart(c: Call) = cartOf(c.owner)

    /** A line's price (each), its offer discount and its tax on the rest; an order's lines keep the price and discount they were placed with. */
    private fun money(l: Obj): Triple<Double, Double, Double> {
        val p = product(l.l("productId"))
        val qty = l.l("quantity")
        val price = if (l.containsKey("price")) l.d("price") else p.d("displayPrice")
        val discount = if (l.containsKey("discount")) l.d("discount") else offerOf(p)?.takeIf { !it.b("isCoupon") }
            ?.let { minOf(price * qty, Math.round(price * qty * it.d("discountPerc")) / 100.0 + it.d("fixedPrice") * qty) } ?: 0.0
        return Triple(price, discount, Math.round((price * qty - discount) * p.d("taxPerc")) / 100.0)
    }

    private fun cartProduct(line: Obj, c: Call): Obj {
        val p = product(line.l("productId"))
        val (price, discount, tax) = money(line)
        return obj("productId" to p.l("productId"), "productName" to p.s("productName"), "desc" to listOf("productName", "color", "size").map { p.s(it) }.filter { it.isNotEmpty() }.joinToString(", "), "productCode" to key(p),
            "image" to media(p.strs("images").firstOrNull() ?: ""), "size" to p.s("size"), "quantity" to line.l("quantity"), "price" to price, "discount" to discount, "tax" to tax,
            "stock" to p.l("stockQuantity"), "rewardPoints" to p.l("rewardPoints") * line.l("quantity"), "isWishList" to marked("wishes", c, p),
            "productCharacteristic" to characteristics(p))
    }

    private fun checkQuantity(p: Obj, qty: Long) {
        if (qty < 1) throw Fail(400, "The quantity must be at least 1.")
        if (p.l("stockQuantity") < qty) throw Fail(400, if (p.l("stockQuantity") == 0L) "${p.s("productName")} is out of stock." else "Only ${p.l("stockQuantity")} of ${p.s("productName")} are left in stock.")
        if (p.l("allowedQuantity") in 1 until qty) throw Fail(400, "You can buy at most ${p.l("allowedQuantity")} of ${p.s("productName")}.")
    }

    /** CartSave adds to the line, CartUpdate sets its quantity, CartRemove takes it out. */
    private fun cartAddUpdate(c: Call): Obj {
        val b = c.body
        val p = product(b.l("productId"))
        val lines = cart(c)
        val line = lines.firstOrNull { it.l("productId") == p.l("productId") }
        return when (b.s("flag")) {
            "CartRemove" -> { line ?: throw Fail(404, "${p.s("productName")} is not in your cart."); lines.remove(line); cartProduct(line, c) }
            "CartUpdate" -> { line ?: throw Fail(404, "${p.s("productName")} is not in your cart."); checkQuantity(p, b.l("quantity")); line["quantity"] = b.l("quantity"); cartProduct(line, c) }
            "CartSave", "" -> {
                val qty = (line?.l("quantity") ?: 0) + b.l("quantity").coerceAtLeast(1)
                checkQuantity(p, qty)
                val l = line ?: obj("productId" to p.l("productId")).also { lines.add(it) }
                l["quantity"] = qty
                cartProduct(l, c)
            }
            else -> throw Fail(400, "Unknown cart action ${b.s("flag")}.")
        }
    }

    private fun cartReplace(c: Call): Obj {
        val old = product(c.q("PrevProductId").toLongOrNull() ?: 0)
        val new = product(c.q("NewProductId").toLongOrNull() ?: 0)
        val line = cart(c).firstOrNull { it.l("productId") == old.l("productId") } ?: throw Fail(404, "${old.s("productName")} is not in your cart.")
        if (old.s("group").isEmpty() || old.s("group") != new.s("group")) throw Fail(400, "${new.s("productName")} is not a variant of ${old.s("productName")}.")
        checkQuantity(new, line.l("quantity"))
        cart(c).removeAll { it !== line && it.l("productId") == new.l("productId") }
        line["productId"] = new.l("productId")
        return cartProduct(line, c)
    }

    // ---------------------------------------------------------------- wallet, coupons, addresses, shipping

    private fun balance(u: Obj) = obj("giftCoupons" to u.list("giftCoupons").filter { it.s("endDate").isEmpty() || it.s("endDate") >= now() }.map {
        obj("giftCouponId" to it.l("giftCouponId"), "giftCoupon" to it.s("giftCoupon"), "price" to it.d("price"), "startDate" to it.s("startDate"), "endDate" to it.s("endDate"), "createdDate" to it.s("createdDate")) },
        "walletBalance" to u.l("walletBalance"), "loyaltyBalance" to u.l("loyaltyBalance"))

    private fun walletEntry(u: Obj, ref: String, amount: Long, type: String) {
        state.list("walletHistory").add(obj("customerId" to u.l("customerId"), "displayOrderId" to ref, "walletPrice" to amount, "walletType" to type, "walletHistoryDate" to now()))
        u["walletBalance"] = u.l("walletBalance") + if (type == "Credit") amount else -amount
    }

    /** Newest first, each with the balance after it; a debit's price is negative. */
    private fun walletHistory(u: Obj): List<Obj> {
        var balance = 0L
        return state.list("walletHistory").filter { it.l("customerId") == u.l("customerId") }.sortedBy { it.s("walletHistoryDate") }.map {
            val price = if (it.s("walletType") == "Credit") it.l("walletPrice") else -it.l("walletPrice")
            balance += price
            obj("displayOrderId" to it.s("displayOrderId"), "walletPrice" to price, "walletHistoryDate" to it.s("walletHistoryDate"),
                "availableWalletBalance" to balance, "walletType" to it.s("walletType"), "loyaltyBalance" to u.s("loyaltyBalance"))
        }.reversed()
    }

    private fun addresses(c: Call): List<Obj> {
        val id = c.q("AddressId").toLongOrNull() ?: 0
        return state.list("addresses").filter { it.l("customerId") == signedIn(c).l("customerId") && (id == 0L || it.l("addressId") == id) }.map { address(it) }
    }

    /** Adds the address (addressId 0) or changes it; isActive false deletes it. */
    private fun saveAddress(c: Call): Obj {
        val u = signedIn(c)
        val b = c.body
        val mine = state.list("addresses").filter { it.l("customerId") == u.l("customerId") }
        val old = if (b.l("addressId") > 0) mine.firstOrNull { it.l("addressId") == b.l("addressId") } ?: throw Fail(404, "The address was not found.") else null
        if (old != null && b.containsKey("isActive") && !b.b("isActive")) { state.list("addresses").remove(old); return old.apply { put("isActive", false) } }
        for (field in listOf("fullName", "address", "city", "state", "pincode", "contactNo"))
            if (b.s(field).isBlank()) throw Fail(400, "The $field of the address is required.")
        if (!b.s("pincode").matches(Regex("\\d{6}"))) throw Fail(400, "The pincode must have 6 digits.")
        val a = old ?: obj("addressId" to nextId()).also { state.list("addresses").add(it) }
        for (k in listOf("fullName", "email", "contactNo", "address", "locality", "city", "state", "country", "pincode", "latitude", "longitude", "isDefault")) a[k] = b[k] ?: a[k] ?: ""
        a["customerId"] = u.l("customerId")
        a["isActive"] = true
        if (a.b("isDefault") || mine.isEmpty()) { mine.forEach { it["isDefault"] = false }; a["isDefault"] = true }
        return address(a)
    }

    private fun address(a: Obj) = LinkedHashMap(a).apply {
        put("fullAddress", listOf("address", "locality", "city").map { a.s(it) }.filter { it.isNotEmpty() }.joinToString(", ") + " ${a.s("state")} ${a.s("pincode")}".trimEnd())
        put("isActive", true); put("isDefault", a.b("isDefault")); put("latitude", a.d("latitude")); put("longitude", a.d("longitude"))
    }

    private fun pickups(text: String) = state.list("pickupPoints").filter { p -> text.isBlank() || listOf("branchName", "address", "area", "city", "pincode").any { p.s(it).contains(text.trim(), true) } }
        .map { obj("branchId" to it.l("branchId"), "branchName" to it.s("branchName"), "address" to it.s("address"), "area" to it.s("area"), "city" to it.s("city"),
            "state" to it.s("state"), "country" to it.s("country"), "pincode" to it.s("pincode"), "mobile" to it.s("mobile"),
            "fullAddress" to "${it.s("address")}, ${it.s("area")}, ${it.s("city")} ${it.s("pincode")}",
            "pickupDate" to LocalDateTime.now().plusDays(it.l("readyInDays")).withHour(11).withMinute(0).withSecond(0).format(time)) }

    /** The zone's shippers for the pincode; free above the seed's freeShippingAbove. */
    private fun shippingCharges(pincode: String, lines: List<Obj>): List<Obj> {
        val free = lines.sumOf { product(it.l("productId")).d("displayPrice") * it.l("quantity") } >= state.d("freeShippingAbove")
        if (!pincode.matches(Regex("\\d{6}"))) throw Fail(400, "The pincode must have 6 digits.")
        val zone = state.list("shippingZones").firstOrNull { pincode.startsWith(it.s("pincodePrefix")) } ?: throw Fail(404, "We do not deliver to $pincode yet.")
        return zone.list("shippers").map { obj("shippingChargeId" to it.l("shippingChargeId"), "countryId" to zone.l("countryId"), "shipperName" to it.s("shipperName"),
            "expectedShippingDate" to LocalDateTime.now().plusDays(it.l("days")).format(DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)),
            "shippingCharge" to if (free) 0.0 else it.d("fee"), "zoneId" to zone.l("zoneId")) }
    }

    // ---------------------------------------------------------------- orders and payments

    /** Summary rows; the row with id 1 is the amount to pay. */
    private fun summary(lines: List<Obj>, giftWrap: Double, delivery: Double, coupon: Double, wallet: Double): List<Obj> {
        val money = lines.map { money(it) to it.l("quantity") }
        val sub = money.sumOf { (m, qty) -> m.first * qty }
        val discount = money.sumOf { it.first.second }
        val tax = money.sumOf { it.first.third }
        val total = (sub - discount + tax + giftWrap + delivery - coupon - wallet).coerceAtLeast(0.0)
        fun row(id: Long, title: String, value: Double) = obj("id" to id, "title" to title, "value" to Math.round(value * 100) / 100.0, "sortOrder" to id)
        return listOf(row(2, "Sub total", sub), row(3, "Discount", 0.0 - discount), row(4, "Tax", tax), row(5, "Gift wrap", giftWrap),
            row(6, "Delivery charge", delivery), row(7, "Gift coupon", 0.0 - coupon), row(8, "Wallet", 0.0 - wallet), row(1, "Total payable", total).apply { put("sortOrder", 9L) })
    }

    private fun preOrderSummary(c: Call): List<Obj> {
        val u = signedIn(c)
        val lines = cart(c)
        if (lines.isEmpty()) throw Fail(400, "Your cart is empty.")
        lines.forEach { checkQuantity(product(it.l("productId")), it.l("quantity")) }
        val wallet = c.q("WalletPrice").toDoubleOrNull() ?: 0.0
        if (wallet > u.l("walletBalance")) throw Fail(400, "Your wallet balance is ${u.l("walletBalance")}.")
        val coupon = c.q("GiftCouponPrice").toDoubleOrNull() ?: 0.0
        if (coupon > u.list("giftCoupons").sumOf { it.d("price") }) throw Fail(400, "You have no gift coupon of ${coupon.toLong()}.")
        return summary(lines, c.q("GiftWrapPrice").toDoubleOrNull() ?: 0.0, c.q("DeliveryCharge").toDoubleOrNull() ?: 0.0, coupon, wallet)
    }

    private fun orders() = state.list("orders")
    private fun ownOrder(c: Call, ref: String): Obj {
        val id = ref.filter { it.isDigit() }.toLongOrNull() ?: 0
        return orders().firstOrNull { it.l("orderId") == id && it.l("customerId") == signedIn(c).l("customerId") } ?: throw Fail(404, "The order $ref was not found.")
    }

    private fun placeOrder(c: Call): Obj {
        val u = signedIn(c)
        val b = c.body
        val lines = cart(c)
        if (lines.isEmpty()) throw Fail(400, "Your cart is empty.")
        lines.forEach { checkQuantity(product(it.l("productId")), it.l("quantity")) }
        val wallet = b.d("walletPrice")
        if (wallet > u.l("walletBalance")) throw Fail(400, "Your wallet balance is ${u.l("walletBalance")}.")
        val delivery = b.b("isDeliveryPickup")
        if (delivery && listOf("shippingFullname", "shippingAddress", "shippingCity", "shippingPincode", "shippingContactNo").any { b.s(it).isBlank() })
            throw Fail(400, "The delivery address is incomplete.")
        val pickup = if (delivery) null else state.list("pickupPoints").firstOrNull { it.l("branchId") == b.l("branchId") } ?: throw Fail(400, "Choose a pickup point.")
        val id = nextId()
        val order = obj("orderId" to id, "customerId" to u.l("customerId"), "orderDate" to now(), "statusId" to 1L, "isDelivery" to delivery,
            "deliveryPickupDate" to b.s("deliveryPickupDate"), "branchId" to b.l("branchId"), "paymentType" to b.s("paymentType"), "paymentGateway" to b.s("paymentGateway"),
            "paymentStatus" to b.l("paymentStatus"), "walletPrice" to wallet, "giftWrapPrice" to b.d("giftWarpPrice"), "deliveryCharge" to b.d("deliveryCharge"),
            "userComment" to b.s("userComment"), "platform" to b.s("platform"), "osVersion" to b.s("osVersion"), "clientPrice" to b.d("price"),
            "lines" to lines.map { l -> money(l).let { obj("productId" to l.l("productId"), "quantity" to l.l("quantity"), "price" to it.first, "discount" to it.second) } }.toMutableList())
        for (k in listOf("shippingFullname", "shippingEmail", "shippingContactNo", "shippingAddress", "shippingCity", "shippingState", "shippingPincode"))
            order[k] = if (pickup == null) b.s(k) else when (k) { "shippingFullname" -> u.s("name"); "shippingContactNo" -> u.s("mobile"); "shippingEmail" -> u.s("email")
                else -> pickup.s(k.removePrefix("shipping").lowercase()) }
        pickup?.let { order["pickupName"] = it.s("branchName") }
        lines.forEach { product(it.l("productId")).let { p -> p["stockQuantity"] = p.l("stockQuantity") - it.l("quantity") } }
        if (wallet > 0) walletEntry(u, "OD-$id", wallet.toLong(), "Debit")
        lines.clear()
        orders().add(order)
        return obj("orderId" to id, "displayOrderId" to "OD-$id")
    }

    /**
     * Every status is kept. The order it names takes its payment status (a failed payment, 54,
     * cancels it); a paid one (53) naming a wallet package or gift coupon credits it.
     */
    private fun paymentStatus(c: Call): String {
        val u = signedIn(c)
        val b = c.body
        state.list("payments").add(LinkedHashMap(b).apply { put("customerId", u.l("customerId")); put("time", now()) })
        val id = b.l("orderId")
        val paid = b.l("paymentStatus") == 53L
        val order = orders().firstOrNull { it.l("orderId") == id && it.l("customerId") == u.l("customerId") }
        val pack = state.list("walletPackages").firstOrNull { it.l("id") == id }
        val coupon = state.list("giftCoupons").firstOrNull { it.l("giftCouponId") == id }
        when {
            order != null -> {
                order["paymentStatus"] = b.l("paymentStatus"); order["paymentGateway"] = b.s("paymentGateway"); order["transactionId"] = b.l("txnid")
                if (b.l("paymentStatus") == 54L && order.l("statusId") == 1L) cancel(order, u, "Payment failed: ${b.s("errorMsg")}")
            }
            pack == null && coupon == null -> throw Fail(404, "Nothing to pay was found for $id.")
            pack != null && paid -> walletEntry(u, "W-${b.l("txnid")}", pack.l("receiveAmount"), "Credit")
            coupon != null && paid -> u.list("giftCoupons").add(obj("giftCouponId" to coupon.l("giftCouponId"), "giftCoupon" to coupon.s("giftCoupon"), "price" to coupon.d("price"),
                "startDate" to now(), "endDate" to LocalDateTime.now().plusDays(coupon.l("validDays")).format(time), "createdDate" to now()))
        }
        return if (paid) "Payment received." else "Payment status saved."
    }

    /** The gateway's checksum: an HMAC of the sorted parameters with the merchant key. */
    private fun checksum(c: Call): Obj {
        val f = form(c.text)
        if (f["ORDER_ID"].isNullOrEmpty() || f["TXN_AMOUNT"]?.toDoubleOrNull() == null) throw Fail(400, "ORDER_ID and TXN_AMOUNT are required.")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(state.s("merchantKey").toByteArray(), "HmacSHA256")) }
        val hash = Base64.getEncoder().encodeToString(mac.doFinal(f.toSortedMap().values.joinToString("|").toByteArray()))
        state.list("checksums").add(LinkedHashMap<String, Any?>(f).apply { put("CHECKSUMHASH", hash); put("customerId", c.customerId) })
        return obj("CHECKSUMHASH" to hash, "ORDER_ID" to f["ORDER_ID"], "payt_STATUS" to "1")
    }

    private fun orderHistory(o: Obj): Obj {
        val status = o.l("statusId")
        val lines = o.list("lines")
        val rows = summary(lines, o.d("giftWrapPrice"), o.d("deliveryCharge"), 0.0, o.d("walletPrice"))
        val address = listOf("shippingAddress", "shippingCity", "shippingState", "shippingPincode").map { o.s(it) }.filter { it.isNotEmpty() }.joinToString(", ")
        return obj("id" to o.l("orderId"), "orderId" to "OD-${o.l("orderId")}", "orderKey" to o.l("orderId"), "orderStatus" to status,
            "status" to (state["orderStatuses"] as Obj).s(status.toString()), "orderDate" to o.s("orderDate"),
            "shippedDate" to o.s("shippedDate"), "readyToPickupDate" to o.s("readyToPickupDate"), "completedDate" to o.s("completedDate"), "cancelledDate" to o.s("cancelledDate"),
            "orderTotal" to rows.last().d("value"), "orderSummaries" to rows, "paymentMethod" to o.s("paymentType"),
            "products" to lines.map { l -> product(l.l("productId")).let { p -> obj("productId" to p.l("productId"), "productName" to p.s("productName"),
                "productImage" to media(p.strs("images").firstOrNull() ?: ""), "displayPrice" to l.d("price"), "orderQuantity" to l.l("quantity"), "size" to p.s("size")) } },
            "shippingAddress" to o.s("shippingAddress"), "fullAddress" to address, "recipientName" to o.s("shippingFullname"),
            "phoneNumber" to o.s("shippingContactNo"), "contactNumber" to o.s("shippingContactNo"),
            "isShipping" to o.b("isDelivery"), "isDelivery" to o.b("isDelivery"), "isCancellable" to (status == 1L))
    }

    private fun myOrders(c: Call): List<Obj> {
        val id = c.q("OrderId").toLongOrNull() ?: 0
        if (id > 0) return listOf(orderHistory(ownOrder(c, id.toString())))
        return page(orders().filter { it.l("customerId") == signedIn(c).l("customerId") }.sortedByDescending { it.s("orderDate") }, c).map { orderHistory(it) }
    }

    /** The order's products go to the cart, joining what is there when CartMerge is true. */
    private fun reorder(c: Call): String {
        val o = ownOrder(c, c.q("OrderId"))
        if (!c.q("Reorder").toBoolean()) return "Nothing was changed."
        val lines = cart(c)
        if (!c.q("CartMerge").toBoolean()) lines.clear()
        val skipped = ArrayList<String>()
        for (l in o.list("lines")) {
            val p = product(l.l("productId"))
            val line = lines.firstOrNull { it.l("productId") == p.l("productId") }
            val qty = (line?.l("quantity") ?: 0) + l.l("quantity")
            if (p.l("stockQuantity") < qty || p.l("allowedQuantity") in 1 until qty) { skipped.add(p.s("productName")); continue }
            (line ?: obj("productId" to p.l("productId")).also { lines.add(it) })["quantity"] = qty
        }
        return if (skipped.isEmpty()) "The order's products are in your cart." else "Added to your cart, except ${skipped.joinToString()} (not enough stock)."
    }

    /** Cancels an order still in process: stock goes back, and the wallet gets what was paid from it or online. Answers the cancelled order (the app reads the first). */
    private fun cancelOrder(c: Call): List<Obj> {
        val o = ownOrder(c, c.body.s("orderId"))
        if (o.l("statusId") != 1L) throw Fail(400, "The order OD-${o.l("orderId")} can no longer be cancelled.")
        cancel(o, signedIn(c), c.body.s("reason").ifEmpty { c.body.s("cancelReason") })
        return listOf(orderHistory(o))
    }

    private fun cancel(o: Obj, u: Obj, reason: String) {
        o["statusId"] = 4L
        o["cancelledDate"] = now()
        o["cancelReason"] = reason
        o.list("lines").forEach { product(it.l("productId")).let { p -> p["stockQuantity"] = p.l("stockQuantity") + it.l("quantity") } }
        val refund = o.d("walletPrice") + if (o.l("paymentStatus") == 53L && o.s("paymentType") != "COD") orderHistory(o).d("orderTotal") else 0.0
        if (refund > 0) walletEntry(u, "OD-${o.l("orderId")}", refund.toLong(), "Credit")
    }

    /** Changes the quantity of one product of an order in process; 0 takes it out. */
    private fun updateOrder(c: Call): Obj {
        val b = c.body
        val o = ownOrder(c, b.s("orderId"))
        if (o.l("statusId") != 1L) throw Fail(400, "The order OD-${o.l("orderId")} can no longer be changed.")
        val line = o.list("lines").firstOrNull { it.l("productId") == b.l("productId") } ?: throw Fail(404, "The product is not in this order.")
        val p = product(line.l("productId"))
        val qty = b.l("quantity")
        val extra = qty - line.l("quantity")
        if (qty < 0 || extra > p.l("stockQuantity") || p.l("allowedQuantity") in 1 until qty) throw Fail(400, "${p.s("productName")} can't be ordered $qty times.")
        p["stockQuantity"] = p.l("stockQuantity") - extra
        if (qty == 0L) o.list("lines").remove(line) else line["quantity"] = qty
        if (o.list("lines").isEmpty()) { o["statusId"] = 4L; o["cancelledDate"] = now() }
        return orderHistory(o)
    }

    // ---------------------------------------------------------------- polls

    @Suppress("UNCHECKED_CAST")
    private fun submitted(c: Call, poll: Obj) = "${c.owner}/${poll.l("pollMasterId")}" in (state["submittedPolls"] as Map<String, Any?>)

    /** Stores the answer to the question sent, then answers the next (or, with isPrevious, the previous) one; after the last it answers question 0. */
    @Suppress("UNCHECKED_CAST")
    private fun pollQuestion(c: Call): Obj {
        val b = c.body
        val poll = state.list("polls").firstOrNull { it.l("pollMasterId") == b.l("PollMasterId") } ?: throw Fail(404, "The poll was not found.")
        val questions = poll.list("questions")
        val index = questions.indexOfFirst { it.l("pollQuestionId") == b.l("QuestionId") }
        val answers = state.list("pollAnswers")
        val done = submitted(c, poll)
        if (!done && poll.s("endTime") < now()) throw Fail(400, "This opinion poll has expired.")
        if (index >= 0 && !done) {
            val q = questions[index]
            val answer = b.s("AnswerText").trim()
            if (!b.b("isPrevious")) {
                if (q.b("isRequired") && answer.isEmpty()) throw Fail(400, "Please answer this question.")
                // min and max count the choices of a multiple choice (types 2 and 6), bound a number (type 8) and count the characters of the rest
                val (min, max) = q.l("minLength") to q.l("maxLength")
                val (size, rule) = when (q.l("questionType")) {
                    2L, 6L -> answer.split(',').size.toLong() to "have $min to $max choices"
                    8L -> (answer.toLongOrNull() ?: Long.MIN_VALUE) to "be from $min to $max"
                    else -> answer.length.toLong() to "have $min to $max characters"
                }
                if (answer.isNotEmpty() && max > 0 && size !in min..max) throw Fail(400, "The answer must $rule.")
                val ids = q.list("options").map { it.s("pollOptionId") }
                if (ids.isNotEmpty() && answer.split(',').any { it.isNotEmpty() && it !in ids }) throw Fail(400, "Please choose one of the options.")
            }
            answers.removeAll { it.s("owner") == c.owner && it.l("pollQuestionId") == q.l("pollQuestionId") }
            answers.add(obj("owner" to c.owner, "customerId" to c.customerId, "pollMasterId" to poll.l("pollMasterId"), "pollQuestionId" to q.l("pollQuestionId"), "answerText" to answer))
        }
        val next = when {
            index < 0 -> 0
            b.b("isPrevious") -> (index - 1).coerceAtLeast(0)
            else -> index + 1
        }
        if (next >= questions.size) {
            if (!done) (state["submittedPolls"] as MutableMap<String, Any?>)["${c.owner}/${poll.l("pollMasterId")}"] = now()
            return obj("pollQuestionId" to 0L, "questionText" to "", "questionType" to 0L, "isRequired" to false, "nextQuestionId" to -1L,
                "minLength" to 0L, "maxLength" to 0L, "answerText" to "", "pollOption" to ArrayList<Any>())
        }
        val q = questions[next]
        return obj("pollQuestionId" to q.l("pollQuestionId"), "questionText" to q.s("questionText"), "questionType" to q.l("questionType"),
            "isRequired" to q.b("isRequired"), "nextQuestionId" to (questions.getOrNull(next + 1)?.l("pollQuestionId") ?: -1L),
            "minLength" to q.l("minLength"), "maxLength" to q.l("maxLength"),
            "answerText" to (answers.firstOrNull { it.s("owner") == c.owner && it.l("pollQuestionId") == q.l("pollQuestionId") }?.s("answerText") ?: ""),
            "pollOption" to q.list("options").map { obj("pollOptionId" to it.s("pollOptionId"), "optionText" to it.s("optionText")) })
    }

    // ---------------------------------------------------------------- for tests

    /** Requests seen since the last reset: method, path with query, body. */
    val requests: List<Obj> get() = state.list("requests")
    val orders: List<Obj> get() = state.list("orders")
    val payments: List<Obj> get() = state.list("payments")
    val devices: List<Obj> get() = state.list("devices")
    val lastDevice: Obj? get() = devices.lastOrNull()
    fun customer(email: String): Obj? = state.list("customers").firstOrNull { it.s("email").equals(email, true) }
    fun productById(id: Long): Obj = product(id)
    /** The cart lines ({productId, quantity}) of a customer. */
    fun cartOf(customerId: Long): List<Obj> = cartOf("c$customerId")
    /** True while no request is being answered. */
    val idle: Boolean get() = (state["inFlight"] as AtomicInteger?)?.get() ?: 0 == 0
}
