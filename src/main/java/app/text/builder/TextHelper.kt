package app.text.builder

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Parcel
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media2.exoplayer.external.util.Log
import androidx.media2.session.IMediaController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.TableInfo
import app.core.net.api.AnalyticsReporter
import app.reflect.access.BuildFlags
import app.core.ads.api.ApiClientFactory
import app.core.ads.api.BaseNativeAd
import app.core.ads.nativead.model.AdBase
import app.core.ads.nativead.model.AdContext
import app.core.util.crypto.text.TextDecoder
import app.device.info.system.profile.SystemProfile
import app.net.logging.facade.LogFacade
import app.pages.registry.factory.PageFactory
import app.pages.registry.service.ServiceRegistry
import app.picker.wheel.adapter.NumericWheelAdapter
import app.net.util.ErrorMessage
import app.analytics.event2.EventBuilder
import app.telemetry.model.ListingItem
import app.cache.util.Logger2
import app.dp.report.ReportMessages
import app.cleanup.ServerTimeClock
import com.contrarywind.view.WheelView
import com.czhj.sdk.common.utils.RomUtils
import com.czhj.sdk.logger.SigmobLog
import com.kwad.sdk.core.log.c
import com.x.q.NativeStringDecoder
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.KotlinNothingValueException
import org.json.JSONObject

fun concat3(first: String, second: String, third: String): String {
    return first + second + third
}

fun fileExists(path: String): Boolean {
    return File(path).exists()
}

fun appendDecodedWithSuffix(bytes: ByteArray, offset: Int, builder: StringBuilder, suffix: String) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(suffix)
}

fun invokeWithBoolean(bytes: ByteArray, offset: Int, function: Function1<Boolean?, Any?>, value: Boolean?) {
    function.invoke(value)
}

fun hashListCombine(list: List<*>, seed: Int, factor: Int): Int {
    // Int arithmetic wraps on overflow without error. For example, a seed of 1, a list hash of 2
    // and a factor of 31 give 93.
    return (seed + list.hashCode()) * factor
}

/**
 * The passed builder keeps the appended description after the send. The value returned is a
 * different builder that holds only text.
 */
fun appendAndRestart(seed: Int, builder: StringBuilder, apiClient: ApiClientFactory, key: Int, text: String): StringBuilder {
    return builder.append(BaseNativeAd.describe(seed))
        .also {
            apiClient.send(key, it.toString())
        }
        .let { StringBuilder().append(text) }
}

fun invokeWithCharAt(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
    // An index out of range throws before function is called.
    return function.invoke(sequence.get(index))
}

fun appendAndGetItem(bytes: ByteArray, offset: Int, builder: StringBuilder, list: ArrayList<Any?>, index: Int): Any? {
    // The builder is appended before the lookup, so an index out of range throws but still leaves
    // the builder changed.
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .let { list[index] }
}

fun newBuilderWithInt(value: Int): StringBuilder {
    return StringBuilder().append(value)
}

fun appendAndLog(builder: StringBuilder, text: String, tag: String) {
    // The builder keeps the appended text after logging.
    c.d(tag, builder.append(text).toString())
}

fun appendLongToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

fun startActivityWithFlags(context: Context, target: Class<*>, flags: Int) {
    val intent = Intent(context, target).apply {
        addFlags(flags)
    }
    // When context is not an Activity, flags must include FLAG_ACTIVITY_NEW_TASK, or startActivity
    // throws.
    context.startActivity(intent)
}

fun appendDecodedLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(value)
}

fun replaceRangeAndAppendChar(builder: StringBuilder, start: Int, end: Int, text: String, ch: Char): String {
    // An end past the builder's length is clamped to it. A negative start, or a start above the
    // length or above end, throws StringIndexOutOfBoundsException. For example, "abcdef" with 1,
    // 3, "X" and '!' gives "aXdef!".
    return builder.replace(start, end, text).append(ch).toString()
}

fun appendDecodedIntToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

fun concatFour(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder {
    // capacity only sizes the first buffer, which grows as needed. A negative value throws
    // NegativeArraySizeException.
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
}

fun logHexValue(value: Int, builder: StringBuilder, tag: String) {
    // toHexString prints the bits as unsigned with no prefix, so 255 logs "ff" and -1 logs
    // "ffffffff".
    c.d(tag, builder.append(Integer.toHexString(value)).toString())
}

fun sendJsonMessage(text: String, json: JSONObject, suffix: String, callback: com.sigmob.sdk.mraid2.c) {
    callback.a(text + json + suffix)
}

fun logErrorWithMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

fun requireAllNonNull(context: AdContext?, contextMessage: String, base: AdBase?, baseMessage: String, other: AdBase?, otherMessage: String) {
    // Checked in order: the first null throws NullPointerException with its own message, and later
    // arguments are not checked.
    Objects.requireNonNull(context, contextMessage)
    Objects.requireNonNull(base, baseMessage)
    Objects.requireNonNull(other, otherMessage)
}

fun logMapError(bytes: ByteArray, offset: Int, builder: StringBuilder, map: HashMap<*, *>, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(map.toString())
            .toString(),
        e
    )
}

fun invokeWithULong(values: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? {
    // An index out of range throws before function is called.
    return function.invoke(values.get(index))
}

fun appendObjectToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

fun putAndAddNewMap(map: HashMap<String, Any?>, key: String, list: List<*>, target: ArrayList<Any?>, entry: HashMap<*, *>): HashMap<String, Any?> {
    map.put(key, list)
    target.add(entry)
    // The map returned is a new empty one, not map or entry.
    return HashMap()
}

fun putColumnAndNewSet(map: HashMap<String, Any?>, key: String, column: TableInfo.Column, capacity: Int): HashSet<Any?> {
    // The set returned is empty and not linked to map. A negative capacity throws
    // IllegalArgumentException.
    map.put(key, column)
    return HashSet(capacity)
}

fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
    builder.append(first).append(second).append(third)
}

fun appendStringCharString(builder: StringBuilder, text: String, ch: Char, suffix: String) {
    builder.append(text).append(ch).append(suffix)
}

fun resolveByClass(bytes: ByteArray, offset: Int, name: String, type: Class<*>): PageFactory {
    return ServiceRegistry.resolve(type)
}

fun concatStringInt(text: String, value: Int): String {
    return text + value
}

fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    return ArrayList<Any?>().apply {
        // Any earlier value for key is replaced. The returned list is the stored one, so adding to
        // it changes the map's entry. A LinkedHashMap keeps the key's original position when it is
        // replaced.
        map.put(key, this)
    }
}

fun newBuilderTwoStrings(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun logMapAndSum(map: Map<*, *>, builder: StringBuilder, tag: String, e: Throwable?, first: Int, second: Int): Int {
    Logger2.error(
        tag,
        builder.append(map.toString())
            .toString(),
        e
    )
    // The sum wraps on Int overflow. The logging above runs first, whatever the result.
    return first + second
}

fun rangeIterator(start: Int, end: Int): IntIterator {
    // IntRange includes end, so (2, 4) yields 2, 3, 4. A start above end yields nothing.
    return IntRange(start, end).iterator()
}

fun charSequenceLength(sequence: CharSequence, name: String, function: Function1<*, *>, tag: String): Int {
    return sequence.length
}

fun concatStringLongString(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun appendDecodedString(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(text)
}

// A null text counts as "null".
fun lengthPlus(text: String?, extra: Int): Int {
    return text.toString().length + extra
}

fun logWarning(capacity: Int, prefix: String, number: Int, tag: String) {
    Log.w(
        tag,
        StringBuilder(capacity)
            .append(prefix)
            .append(number)
            .toString()
    )
}

fun sendThenFlush(code: Int, builder: EventBuilder, text: String) {
    // The value is put before report so that it is part of what is reported.
    builder.putString(text, ReportMessages.getCategory(code))
    builder.report()
}

fun hashStringCombine(text: String, seed: Int, factor: Int): Int {
    // Wraps on overflow like hashListCombine. For example, a seed of 0, a hash of 10 and a factor
    // of 31 give 310.
    return (seed + text.hashCode()) * factor
}

fun logConcatenated(text: String, e: Throwable?, tag: String) {
    // A null e is appended as the text "null".
    LogFacade.infoFormatted(
        tag,
        text + e
    )
}

fun invokeWithObject(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) {
    function.invoke(value)
}

fun appendBoolAndChar(builder: StringBuilder, value: Boolean, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

fun appendDecodedNumber(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(value)
}

fun appendViewLabel(view: RecyclerView, builder: StringBuilder): String {
    return builder.append(view.exceptionLabel())
        .toString()
}

fun appendDecodedAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(text)
        .toString()
}

fun setWheelAdapter(first: Int, second: Int, view: WheelView) {
    view.setAdapter(NumericWheelAdapter(first, second))
}

fun invokeWithUShort(values: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? {
    return function.invoke(values.get(index))
}

fun appendAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .toString()
}

/**
 * enforceInterface reads the interface token at the head of the parcel and throws
 * SecurityException if it differs from descriptor. It must run before readStrongBinder, because
 * the binder comes after the token.
 */
fun asMediaController(parcel: Parcel, descriptor: String): IMediaController? {
    parcel.enforceInterface(descriptor)
    // A null binder gives a null controller here, so callers must handle null.
    return IMediaController.Stub.asInterface(parcel.readStrongBinder())
}

fun putHolderValue(holder: ListingItem, map: HashMap<String, Any?>, key: String) {
    map.put(key, holder.getDisplayWidth())
}

fun newBuilderWith(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newArrayMapChecked(bytes: ByteArray, offset: Int, key: String): ArrayMap<String, Any?> {
    return ArrayMap<String, Any?>().apply {
    }
}

fun putHolderValueCopy(holder: ListingItem, map: HashMap<String, Any?>, key: String) {
    map.put(key, holder.getDisplayWidth())
}

// noImpl() always throws, so this never returns normally.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwNoImpl(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
}

fun restoreCanvasCount(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    // Every save made after the one that returned count is popped. A count below 1 throws
    // IllegalArgumentException.
    canvas.restoreToCount(count)
}

fun containsIgnoreCase(text: String, other: String): Boolean {
    // Only text is lowercased, using the default locale, while other is matched as given. An other
    // with an uppercase letter therefore never matches.
    return text.lowercase(Locale.getDefault()).contains(other)
}

fun appendDecodedObject(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return prefix + fragment + suffix
}

fun newArrayMapFromKey(bytes: ByteArray, offset: Int, key: String): ArrayMap<String, Any?> {
    return ArrayMap<String, Any?>().apply {
    }
}

fun toStringAfterDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .toString()
}

fun appendDecodedBool(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(value)
}

fun logDecodedError(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

fun newBuilderWithChar(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

fun logDecodedMapError(bytes: ByteArray, offset: Int, builder: StringBuilder, map: HashMap<*, *>, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(map.toString())
            .toString(),
        e
    )
}

fun appendStringCharToString(builder: StringBuilder, text: String, ch: Char): String {
    return builder.append(text).append(ch).toString()
}

fun logBoolean(builder: StringBuilder, value: Boolean, tag: String) {
    c.d(tag, builder.append(value).toString())
}

fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

fun appendLongValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

fun formatTimestamp(value: Long, format: SimpleDateFormat): String {
    // value is milliseconds since the 1970 epoch in UTC. SimpleDateFormat holds mutable state, so
    // a format shared between threads needs outside locking.
    return format.format(Date(value))
}

fun appendDecodedTextChar(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String, ch: Char): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(text)
        .append(ch)
        .toString()
}

fun logDecodedIntError(bytes: ByteArray, offset: Int, builder: StringBuilder, code: Int, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(ErrorMessage.getMessage(code))
            .toString(),
        e
    )
}

fun appendBoolValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

fun putHolderSecondary(holder: ListingItem, map: HashMap<String, Any?>, key: String) {
    map.put(key, holder.getResolvedSize())
}

fun getGroupId(bytes: ByteArray, offset: Int, manager: FragmentManager, group: ViewGroup): Int {
    return group.id
}

fun logErrorMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

fun equalsKnownValue(value: String): Boolean {
    // The comparison is case-sensitive.
    return value.equals(BuildFlags.Transaction2.nameOf(BuildFlags.current()))
}

fun equalsOtherValue(value: String): Boolean {
    return value.equals(SystemProfile.Transaction2.nameOf(SystemProfile.current()))
}

fun appendStringTwoChars(builder: StringBuilder, text: String, first: Char, second: Char): String {
    return builder.append(text)
        .append(first)
        .append(second)
        .toString()
}

fun isRomEqual(value: String): Boolean {
    // The comparison is case-sensitive.
    return value.equals(RomUtils.RomInfo.a(RomUtils.getRomInfo()))
}

fun concatStringIntStringBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun invokeWithUByte(bytes: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? {
    return function.invoke(bytes.get(index))
}

fun appendLongReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

fun appendTwoReturn(builder: StringBuilder, first: String, second: String): String {
    return builder.append(first)
        .append(second)
        .toString()
}

fun putFourInts(value1: Int, map: HashMap<String, Any?>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
    // Puts run in this order, so if keys repeat, the later value wins and key4's value is kept.
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
}

fun putHolderSecondaryCopy(holder: ListingItem, map: HashMap<String, Any?>, key: String) {
    map.put(key, holder.getResolvedSize())
}

fun putNewListFor(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    return ArrayList<Any?>().apply {
        // Replaces any earlier value for key, and the returned list is the one stored in map.
        map.put(key, this)
    }
}

fun invokeWithObjectDecoded(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) {
    function.invoke(value)
}

fun flushMapAndClear(bytes: ByteArray, offset: Int, reporter: AnalyticsReporter, map: ArrayMap<String, Any?>) {
    // Clearing comes after dispatch, so the entries are still there during the call. If
    // dispatchEvent throws, the clear is skipped and the map keeps its entries.
    reporter.dispatchEvent(NativeStringDecoder.decodeString(bytes, offset), map)
    map.clear()
}

fun logIntValue(builder: StringBuilder, value: Int, tag: String) {
    c.d(tag, builder.append(value).toString())
}

fun invokeWithUInt(values: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? {
    return function.invoke(values.get(index))
}

fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first).append(second).append(third).append(fourth)
}

fun appendLongCharToString(builder: StringBuilder, value: Long, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

fun appendDecodedTextReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(text)
        .toString()
}

fun logConcatException(text: String, e: Exception?, tag: String) {
    LogFacade.infoFormatted(
        tag,
        text + e
    )
}

fun appendDecodedIntReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

fun concatStringIntStringInt(first: String, firstValue: Int, second: String, secondValue: Int): String {
    return first + firstValue + second + secondValue
}

fun concatStringLong(text: String, value: Long): String {
    return text + value
}

fun appendIntCharToString(builder: StringBuilder, value: Int, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

fun appendDecodedListItem(bytes: ByteArray, offset: Int, builder: StringBuilder, list: ArrayList<Any?>, index: Int): Any? {
    // As in appendAndGetItem, the builder is already changed if list[index] throws.
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .let { list[index] }
}

fun appendLongStringReturn(builder: StringBuilder, value: Long, text: String): String {
    return builder.append(value)
        .append(text)
        .toString()
}

fun newBuilderCapacityConcat(capacity: Int, text: String, value: Int): String {
    return StringBuilder(capacity)
        .append(text)
        .append(value)
        .toString()
}

fun appendAndSend(code: Int, builder: StringBuilder, apiClient: ApiClientFactory, key: Int) {
    // The builder keeps the appended description after the send.
    apiClient.send(key, builder.append(BaseNativeAd.describe(code)).toString())
}

fun sequenceIterator(sequence: Sequence<*>, name: String, function: Function1<*, *>, tag: String): Iterator<*> {
    return sequence.iterator()
}

fun newBuilderThreeStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun appendUrl(text: String, builder: StringBuilder): String {
    return builder.append(UMLogUtils.makeUrl(text))
        .toString()
}

fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float {
    // For example, a value of 5, an origin of 2, a scale of 3 and an offset of 1 give (5 - 2) * 3
    // + 1 = 10.
    return (value - origin) * scale + offset
}

fun logInfo(builder: StringBuilder, text: String) {
    SigmobLog.i(builder.append(text).toString())
}

fun divideToString(clock: ServerTimeClock, divisor: Long): String {
    // Long division truncates toward zero, so a now() of 12345 with a divisor of 1000 gives "12".
    // A divisor of 0 throws ArithmeticException.
    return (clock.now() / divisor).toString()
}

// Adds the raw bits of a signed int to an unsigned value.
fun addUInt(value: UInt, amount: Int): UInt {
    // For example, addUInt(5u, -2) gives 3u: -2 becomes 4294967294u and the sum wraps modulo 2^32.
    return value + amount.toUInt()
}

fun flushDecodedMapAndClear(bytes: ByteArray, offset: Int, reporter: AnalyticsReporter, map: ArrayMap<String, Any?>) {
    // Same order as flushMapAndClear: dispatch first, then clear, which a throw from dispatchEvent
    // skips.
    reporter.dispatchEvent(TextDecoder.decodeText(bytes, offset), map)
    map.clear()
}

fun invokeWithBooleanDecoded(bytes: ByteArray, offset: Int, function: Function1<Boolean?, Any?>, value: Boolean?) {
    function.invoke(value)
}

fun appendIntValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

fun concatTwoStrings(first: String, second: String): String {
    return first + second
}

fun appendIntStringReturn(builder: StringBuilder, value: Int, text: String): String {
    return builder.append(value)
        .append(text)
        .toString()
}

fun iterableIterator(iterable: Iterable<*>, name: String, function: Function1<*, *>, tag: String): Iterator<*> {
    return iterable.iterator()
}
