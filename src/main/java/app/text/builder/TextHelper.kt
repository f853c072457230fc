/*
 * Static string helpers: most append onto a StringBuilder the caller passes in, then return the
 * text, log it or hand it to another component, so the caller's builder keeps every appended piece
 * after the call. Many start with the text that TextDecoder.decodeText or
 * NativeStringDecoder.decodeString produce for a byte array and offset. Swapping one decoder for
 * the other changes the output, so each method names the one it uses. Long runs of one-line
 * methods only forward to appendDecoded, appendDecodedValue, appendAndBuild, closeWithText,
 * logMap, logAndAdvance or applyFunction, so editing one of those bodies changes all of its
 * forwarders. The rest do small map, list, hashing, unsigned-array and Android chores, and the
 * file-level Suppress lets calls such as RecyclerView.exceptionLabel and noImpl compile despite
 * Kotlin visibility rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import app.core.ads.api.TextSender
import app.core.ads.api.BaseNativeAd
import app.core.ads.nativead.model.AdBase
import app.core.ads.nativead.model.AdContext
import app.core.util.crypto.text.TextDecoder
import app.device.info.system.profile.SystemProfile
import app.net.logging.facade.LogFacade
import app.router.PageFactory
import app.util.route.lookup.ServiceLookup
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
import com.kwad.sdk.core.log.LogManager as c
import com.x.q.NativeStringDecoder
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.KotlinNothingValueException
import org.json.JSONObject

object TextHelper {

/** The name under which some callers reach this helper through its own alias. */
val TextHelper get() = this

@JvmStatic
fun concat3(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * A relative path is resolved against the process working directory, and a directory counts as
 * existing just like a file.
 */
@JvmStatic
fun fileExists(path: String): Boolean {
    return File(path).exists()
}

/**
 * Returns nothing, so the result is only visible through builder: the decoded text first, then
 * suffix.
 */
@JvmStatic
fun appendDecodedWithSuffix(bytes: ByteArray, offset: Int, builder: StringBuilder, suffix: String) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(suffix)
}

/**
 * Calls function with value, which may be null, and discards whatever it returns.
 */
@JvmStatic
fun invokeWithBoolean(bytes: ByteArray, offset: Int, function: Function1<Boolean?, Any?>, value: Boolean?) {
    function.invoke(value)
}

/**
 * Int arithmetic wraps on overflow. An empty list hashes to 1 under the List contract, so seed 17
 * and factor 31 give (17 + 1) * 31 = 558.
 */
@JvmStatic
fun hashListCombine(list: List<*>, seed: Int, factor: Int): Int {
    return (seed + list.hashCode()) * factor
}

/**
 * The described seed is appended to the passed builder, and that full text is sent under key. Then
 * a new StringBuilder holding only text is returned. The caller's old builder still holds the sent
 * text, so later appends should go to the returned builder. For example, builder "a:" with text
 * "b" sends "a:" plus the description and returns a builder containing "b".
 */
@JvmStatic
fun appendAndRestart(seed: Int, builder: StringBuilder, sender: TextSender, key: Int, text: String): StringBuilder {
    return builder.append(BaseNativeAd.describe(seed))
        .also {
            sender.send(key, it.toString())
        }
        .let { StringBuilder().append(text) }
}

/**
 * An index outside 0 until sequence.length makes the get throw IndexOutOfBoundsException before
 * function runs.
 */
@JvmStatic
fun invokeWithCharAt(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
    return function.invoke(sequence.get(index))
}

/**
 * Appends the NativeStringDecoder text and then reads list[index]. A bad index throws
 * IndexOutOfBoundsException, but the builder has already grown by then.
 */
@JvmStatic
fun appendAndGetItem(bytes: ByteArray, offset: Int, builder: StringBuilder, list: List<*>, index: Int): Any? {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .let { list[index] }
}

/**
 * The int is written in decimal, so -12 gives a builder holding "-12".
 */
@JvmStatic
fun newBuilderWithInt(value: Int): StringBuilder {
    return StringBuilder().append(value)
}

/**
 * Passes tag and the builder's whole text, not just text, to c.d. The builder keeps the appended
 * text afterward.
 */
@JvmStatic
fun appendAndLog(builder: StringBuilder, text: String, tag: String) {
    c.d(tag, builder.append(text).toString())
}

/**
 * Forwards to logErrorWithMessage, so it uses NativeStringDecoder, and a null text is appended as
 * "null".
 */
@JvmStatic
fun appendAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, tag: String, e: Throwable?) = logErrorWithMessage(bytes, offset, builder, text, tag, e)

/**
 * Uses TextDecoder. appendLongReturn and appendLongValue do the same step with
 * NativeStringDecoder.
 */
@JvmStatic
fun appendLongToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

/**
 * The flags are OR'd onto the intent's existing flags. When context is not an Activity, the
 * platform expects FLAG_ACTIVITY_NEW_TASK among them.
 */
@JvmStatic
fun startActivityWithFlags(context: Context, target: Class<*>, flags: Int) {
    val intent = Intent(context, target).apply {
        addFlags(flags)
    }
    context.startActivity(intent)
}

@JvmStatic
fun appendDecodedLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(TextDecoder.decodeText(bytes, offset)).append(value).toString()
}

/**
 * StringBuilder.replace clamps end to the length and throws StringIndexOutOfBoundsException when
 * start is negative, past the length, or greater than end. On "abcdef", replace(1, 3, "XY") then
 * '!' gives "aXYdef!", and replace(4, 99, "Z") then '!' gives "abcdZ!".
 */
@JvmStatic
fun replaceRangeAndAppendChar(builder: StringBuilder, start: Int, end: Int, text: String, ch: Char): String {
    return builder.replace(start, end, text).append(ch).toString()
}

/**
 * Same shape as appendDecodedIntReturn, but with NativeStringDecoder instead of TextDecoder.
 */
@JvmStatic
fun appendDecodedIntToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

/**
 * capacity only sizes the first buffer and the builder grows past it as needed. A negative
 * capacity throws NegativeArraySizeException.
 */
@JvmStatic
fun concatFour(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder {
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .append(third)
        .append(fourth)
}

/**
 * Integer.toHexString prints the value as unsigned, in lowercase, with no prefix or padding: 255
 * becomes "ff" and -1 becomes "ffffffff".
 */
@JvmStatic
fun logHexValue(value: Int, builder: StringBuilder, tag: String) {
    c.d(tag, builder.append(Integer.toHexString(value)).toString())
}

/**
 * The JSONObject is turned into its compact JSON text between text and suffix, and the joined
 * string is passed to callback.a.
 */
@JvmStatic
fun sendJsonMessage(text: String, json: JSONObject, suffix: String, callback: com.sigmob.sdk.mraid2.c) {
    callback.a(text + json + suffix)
}

/**
 * Appends the NativeStringDecoder text and then text, with null showing as "null", and passes the
 * builder's full text and e to Logger2.error under tag.
 */
@JvmStatic
fun logErrorWithMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

/**
 * The checks run in argument order, and the first null throws NullPointerException carrying its
 * own message, so later arguments are not checked.
 */
@JvmStatic
fun requireAllNonNull(context: AdContext?, contextMessage: String, base: AdBase?, baseMessage: String, other: AdBase?, otherMessage: String) {
    Objects.requireNonNull(context, contextMessage)
    Objects.requireNonNull(base, baseMessage)
    Objects.requireNonNull(other, otherMessage)
}

/**
 * map.toString() uses the usual brace form, so a map holding a to 1 appends "{a=1}" after the
 * NativeStringDecoder text.
 */
@JvmStatic
fun logMapError(bytes: ByteArray, offset: Int, builder: StringBuilder, map: Map<*, *>, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(map.toString())
            .toString(),
        e
    )
}

/**
 * Same as logMapError but sent through Logger2.warn.
 */
@JvmStatic
fun logMapWarn(bytes: ByteArray, offset: Int, builder: StringBuilder, map: Map<*, *>, tag: String, e: Throwable?) {
    Logger2.warn(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(map.toString())
            .toString(),
        e
    )
}

/**
 * get reads the stored Long as unsigned before function sees it. An index out of range throws
 * IndexOutOfBoundsException.
 */
@JvmStatic
fun invokeWithULong(values: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? {
    return function.invoke(values.get(index))
}

/**
 * A null value is appended as "null"; any other value is appended through its toString().
 */
@JvmStatic
fun appendObjectToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

/**
 * Stores list under key, replacing any earlier value and allowing null, then appends entry to
 * target. The returned HashMap is new and empty and is not linked to map or entry.
 */
@JvmStatic
fun putAndAddNewMap(map: MutableMap<String, Any?>, key: String, list: List<*>?, target: MutableList<@JvmSuppressWildcards Map<String, Any?>>, entry: Map<String, Any?>): HashMap<String, Any?> {
    map.put(key, list)
    target.add(entry)
    return HashMap()
}

/**
 * A key already present has its column replaced. A negative capacity makes the HashSet constructor
 * throw IllegalArgumentException.
 */
@JvmStatic
fun <T> putColumnAndNewSet(map: HashMap<String, in TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<T> {
    map.put(key, column)
    return HashSet(capacity)
}

@JvmStatic
fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
    builder.append(first).append(second).append(third)
}

@JvmStatic
fun appendStringCharString(builder: StringBuilder, text: String, ch: Char, suffix: String) {
    builder.append(text).append(ch).append(suffix)
}

/**
 * Returns whatever ServiceLookup.build produces for the same four arguments.
 */
@JvmStatic
fun resolveByClass(bytes: ByteArray, offset: Int, name: String, type: Class<*>): PageFactory {
    return ServiceLookup.build(bytes, offset, name, type)
}

@JvmStatic
fun concatStringInt(text: String, value: Int): String {
    return text + value
}

/**
 * The list is stored before any caller writes to it. Because the same reference is returned, later
 * adds appear in the map too. Re-putting an existing key replaces its value but keeps that key's
 * original position in the LinkedHashMap order.
 */
@JvmStatic
fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    return ArrayList<Any?>().apply {
        map.put(key, this)
    }
}

@JvmStatic
fun newBuilderTwoStrings(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

/**
 * The log call runs before the sum is returned. The sum wraps on overflow: Int.MAX_VALUE + 1
 * returns Int.MIN_VALUE.
 */
@JvmStatic
fun logMapAndSum(map: Map<*, *>, builder: StringBuilder, tag: String, e: Throwable?, first: Int, second: Int): Int {
    Logger2.error(
        tag,
        builder.append(map.toString())
            .toString(),
        e
    )
    return first + second
}

/**
 * Both ends are inclusive, so (2, 4) yields 2, 3, 4, and a start greater than end yields nothing.
 */
@JvmStatic
fun rangeIterator(start: Int, end: Int): IntIterator {
    return IntRange(start, end).iterator()
}

/**
 * Only the sequence's length is returned; nothing is called on function.
 */
@JvmStatic
fun charSequenceLength(sequence: CharSequence, name: String, function: Function1<*, *>, tag: String): Int {
    return sequence.length
}

/**
 * Returns the builder, not a String, so the caller can keep appending. For example, "id=", 42, ";"
 * holds "id=42;".
 */
@JvmStatic
fun concatStringLongString(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

/**
 * This overload appends a String?, and the Long overload below is picked for numbers. Java callers
 * passing an int reach the Long overload by widening.
 */
@JvmStatic
fun appendDecodedString(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(text).toString()
}

@JvmStatic
fun appendDecodedString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value).toString()
}

// A null text counts as "null".
@JvmStatic
fun lengthPlus(text: String?, extra: Int): Int {
    // Following the note above, a null text with extra 2 returns 4 + 2 = 6.
    return text.toString().length + extra
}

/**
 * capacity only sizes the builder; the message passed to Log.w is prefix followed by number in
 * decimal.
 */
@JvmStatic
fun logWarning(capacity: Int, prefix: String, number: Int, tag: String) {
    Log.w(
        tag,
        StringBuilder(capacity)
            .append(prefix)
            .append(number)
            .toString()
    )
}

/**
 * putString gets text and the ReportMessages.getCategory(code) result before report() is called,
 * so the two calls must stay in this order.
 */
@JvmStatic
fun sendThenFlush(code: Int, builder: EventBuilder, text: String) {
    builder.putString(text, ReportMessages.getCategory(code))
    builder.report()
}

/**
 * String hashes are defined by the Java String contract. "a" hashes to 97, so seed 0 and factor 31
 * give 3007, and "" adds 0 to the seed.
 */
@JvmStatic
fun hashStringCombine(text: String, seed: Int, factor: Int): Int {
    return (seed + text.hashCode()) * factor
}

/**
 * A Throwable is written through its toString(), as class name and message, and a null e is
 * written as "null". "fail: " with IllegalStateException("x") yields "fail:
 * java.lang.IllegalStateException: x".
 */
@JvmStatic
fun logConcatenated(text: String, e: Throwable?, tag: String) {
    LogFacade.infoFormatted(
        tag,
        text + e
    )
}

/**
 * Calls function with value and drops its result.
 */
@JvmStatic
fun invokeWithObject(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) {
    function.invoke(value)
}

/**
 * A Boolean is written as "true" or "false", so true with ')' adds "true)".
 */
@JvmStatic
fun appendBoolAndChar(builder: StringBuilder, value: Boolean, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

/**
 * Uses TextDecoder and returns nothing. appendIntValue does the same with NativeStringDecoder.
 */
@JvmStatic
fun appendDecodedNumber(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(value)
}

/**
 * Appends what RecyclerView.exceptionLabel() returns for view. That member is reached through the
 * file-level Suppress.
 */
@JvmStatic
fun appendViewLabel(view: RecyclerView, builder: StringBuilder): String {
    return builder.append(view.exceptionLabel())
        .toString()
}

/**
 * Same body as the String? overload of appendDecodedString: NativeStringDecoder text, then text,
 * with null showing as "null".
 */
@JvmStatic
fun appendDecodedAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(text)
        .toString()
}

/**
 * Each call gives view a new NumericWheelAdapter built from first and second, replacing its
 * current adapter.
 */
@JvmStatic
fun setWheelAdapter(first: Int, second: Int, view: WheelView) {
    view.setAdapter(NumericWheelAdapter(first, second))
}

/**
 * An index outside the array throws IndexOutOfBoundsException before function is called.
 */
@JvmStatic
fun invokeWithUShort(values: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? {
    return function.invoke(values.get(index))
}

/**
 * Uses NativeStringDecoder; toStringAfterDecoded and appendAndBuild do the same step with
 * TextDecoder.
 */
@JvmStatic
fun appendAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .toString()
}

/**
 * enforceInterface must come first, because it reads the interface token at the parcel's current
 * position and throws SecurityException on a mismatch. The binder is read only after that.
 * Stub.asInterface returns null when the binder read is null.
 */
@JvmStatic
fun asMediaController(parcel: Parcel, descriptor: String): IMediaController? {
    parcel.enforceInterface(descriptor)
    return IMediaController.Stub.asInterface(parcel.readStrongBinder())
}

/**
 * Any earlier value under key is replaced. putHolderValueCopy and putItemValue write the same
 * value.
 */
@JvmStatic
fun putHolderValue(holder: ListingItem, map: MutableMap<String, Any?>, key: String) {
    map.put(key, holder.getDisplayWidth())
}

@JvmStatic
fun newBuilderWith(text: String): StringBuilder {
    return StringBuilder().append(text)
}

@JvmStatic
fun newArrayMapChecked(bytes: ByteArray, offset: Int, key: String): ArrayMap<String, Any?> {
    return ArrayMap<String, Any?>().apply {
    }
}

@JvmStatic
fun putHolderValueCopy(holder: ListingItem, map: MutableMap<String, Any?>, key: String) {
    map.put(key, holder.getDisplayWidth())
}

// noImpl() always throws, so this never returns normally.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@JvmStatic
fun throwNoImpl(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
}

/**
 * restoreToCount pops saved canvas states until count remain. The platform rejects a count below 1
 * with IllegalArgumentException.
 */
@JvmStatic
fun restoreCanvasCount(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    canvas.restoreToCount(count)
}

/**
 * An empty other always matches, and the default locale can change results, for example in
 * Turkish, where "I" lowercases to a dotless i.
 */
@JvmStatic
fun containsIgnoreCase(text: String, other: String): Boolean {
    // Both text and other are lowercased, using the default locale, before they are matched.
    return text.lowercase(Locale.getDefault()).contains(other.lowercase(Locale.getDefault()))
}

/**
 * Same output as appendDecodedValue and appendDecoded: TextDecoder text, then value.
 */
@JvmStatic
fun appendDecodedObject(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

/**
 * The fragment is written through its own toString().
 */
@JvmStatic
fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return prefix + fragment + suffix
}

@JvmStatic
fun newArrayMapFromKey(bytes: ByteArray, offset: Int, key: String?): ArrayMap<String, Any?> {
    return ArrayMap<String, Any?>().apply {
    }
}

/**
 * Uses TextDecoder. appendAndReturn is the NativeStringDecoder twin.
 */
@JvmStatic
fun toStringAfterDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .toString()
}

/**
 * Uses TextDecoder; appendBoolValue does the same with NativeStringDecoder.
 */
@JvmStatic
fun appendDecodedBool(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean) {
    builder.append(TextDecoder.decodeText(bytes, offset)).append(value)
}

/**
 * Same as logErrorMessage except that the prefix comes from TextDecoder.
 */
@JvmStatic
fun logDecodedError(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

/**
 * The character itself is appended, not its code, so 'A' gives a builder holding "A".
 */
@JvmStatic
fun newBuilderWithChar(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

/**
 * TextDecoder counterpart of logMapError.
 */
@JvmStatic
fun logDecodedMapError(bytes: ByteArray, offset: Int, builder: StringBuilder, map: Map<*, *>, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(map.toString())
            .toString(),
        e
    )
}

/**
 * A null text is appended as "null" before ch.
 */
@JvmStatic
fun appendStringCharToString(builder: StringBuilder, text: String?, ch: Char): String {
    return builder.append(text).append(ch).toString()
}

/**
 * Same as appendFlagAndLog: "true" or "false" is added to the builder and the whole text goes to
 * c.d under tag.
 */
@JvmStatic
fun logBoolean(builder: StringBuilder, value: Boolean, tag: String) {
    c.d(tag, builder.append(value).toString())
}

@JvmStatic
fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

/**
 * Uses NativeStringDecoder and returns nothing; appendLongToString returns the text instead.
 */
@JvmStatic
fun appendLongValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

/**
 * value is read as milliseconds since the epoch and formatted in the format's own time zone.
 * SimpleDateFormat is not thread-safe, so a format shared across threads needs outside
 * synchronisation.
 */
@JvmStatic
fun formatTimestamp(value: Long, format: SimpleDateFormat): String {
    return format.format(Date(value))
}

/**
 * TextDecoder text, then text (null becomes "null"), then ch.
 */
@JvmStatic
fun appendDecodedTextChar(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, ch: Char): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(text)
        .append(ch)
        .toString()
}

/**
 * The appended part is ErrorMessage.getMessage(code) rather than code itself.
 */
@JvmStatic
fun logDecodedIntError(bytes: ByteArray, offset: Int, builder: StringBuilder, code: Int, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(ErrorMessage.getMessage(code))
            .toString(),
        e
    )
}

/**
 * Uses NativeStringDecoder; appendDecodedBool is the TextDecoder twin.
 */
@JvmStatic
fun appendBoolValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

/**
 * Stores getResolvedSize(), unlike putHolderValue, which stores getDisplayWidth();
 * putHolderSecondaryCopy writes the same value.
 */
@JvmStatic
fun putHolderSecondary(holder: ListingItem, map: MutableMap<String, Any?>, key: String) {
    map.put(key, holder.getResolvedSize())
}

/**
 * Returns the group's view id, which is View.NO_ID (-1) when none was set.
 */
@JvmStatic
fun getGroupId(bytes: ByteArray, offset: Int, manager: FragmentManager, group: ViewGroup): Int {
    return group.id
}

/**
 * Same as logErrorWithMessage except that text is non-null here.
 */
@JvmStatic
fun logErrorMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String, tag: String, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(NativeStringDecoder.decodeString(bytes, offset))
            .append(text)
            .toString(),
        e
    )
}

/**
 * Compares against the name that BuildFlags.Transaction2.nameOf gives for BuildFlags.current(). A
 * null name compares unequal, and the match is case-sensitive.
 */
@JvmStatic
fun equalsKnownValue(value: String): Boolean {
    return value.equals(BuildFlags.Transaction2.nameOf(BuildFlags.current()))
}

/**
 * Same test against the name that SystemProfile.Transaction2.nameOf gives for
 * SystemProfile.current().
 */
@JvmStatic
fun equalsOtherValue(value: String): Boolean {
    return value.equals(SystemProfile.Transaction2.nameOf(SystemProfile.current()))
}

/**
 * For example, "x" with '(' and ')' adds "x()".
 */
@JvmStatic
fun appendStringTwoChars(builder: StringBuilder, text: String, first: Char, second: Char): String {
    return builder.append(text)
        .append(first)
        .append(second)
        .toString()
}

/**
 * Compares case-sensitively with what RomUtils.RomInfo.a returns for the current rom info; null
 * compares unequal.
 */
@JvmStatic
fun isRomEqual(value: String): Boolean {
    return value.equals(RomUtils.RomInfo.a(RomUtils.getRomInfo()))
}

/**
 * Returns the builder rather than a String, unlike concatStringIntString.
 */
@JvmStatic
fun concatStringIntStringBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

/**
 * Bytes are read as unsigned, so a stored -1 reaches function as 255u.
 */
@JvmStatic
fun invokeWithUByte(bytes: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? {
    return function.invoke(bytes.get(index))
}

/**
 * Same body as appendDecodedString(Long): NativeStringDecoder text, then the number in decimal.
 */
@JvmStatic
fun appendLongReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String {
    return builder.append(NativeStringDecoder.decodeString(bytes, offset))
        .append(value)
        .toString()
}

@JvmStatic
fun appendTwoReturn(builder: StringBuilder, first: String, second: String): String {
    return builder.append(first)
        .append(second)
        .toString()
}

/**
 * The puts run in order, so if two keys are equal the later value wins. With key1 equal to key3,
 * value3 is what remains.
 */
@JvmStatic
fun putFourInts(value1: Int, map: HashMap<String, Any?>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
}

@JvmStatic
fun putHolderSecondaryCopy(holder: ListingItem, map: MutableMap<String, Any?>, key: String) {
    map.put(key, holder.getResolvedSize())
}

/**
 * Same as putNewList for any MutableMap; map order then depends on the map type passed in.
 */
@JvmStatic
fun putNewListFor(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    return ArrayList<Any?>().apply {
        map.put(key, this)
    }
}

@JvmStatic
fun invokeWithObjectDecoded(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) {
    function.invoke(value)
}

/**
 * Dispatch must come before clear, or the reporter would be given an empty map. On return the
 * caller's map is empty and can be filled again.
 */
@JvmStatic
fun flushMapAndClear(bytes: ByteArray, offset: Int, reporter: AnalyticsReporter, map: ArrayMap<String, String>) {
    reporter.dispatchEvent(NativeStringDecoder.decodeString(bytes, offset), map)
    map.clear()
}

@JvmStatic
fun logIntValue(builder: StringBuilder, value: Int, tag: String) {
    c.d(tag, builder.append(value).toString())
}

/**
 * Ints are read as unsigned, so a stored -1 reaches function as 4294967295u.
 */
@JvmStatic
fun invokeWithUInt(values: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? {
    return function.invoke(values.get(index))
}

@JvmStatic
fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first).append(second).append(third).append(fourth)
}

/**
 * For example, 42L with ']' adds "42]".
 */
@JvmStatic
fun appendLongCharToString(builder: StringBuilder, value: Long, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

/**
 * TextDecoder twin of appendDecodedAndReturn.
 */
@JvmStatic
fun appendDecodedTextReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(text)
        .toString()
}

/**
 * Same as logConcatenated but typed to Exception.
 */
@JvmStatic
fun logConcatException(text: String, e: Exception?, tag: String) {
    LogFacade.infoFormatted(
        tag,
        text + e
    )
}

/**
 * TextDecoder twin of appendDecodedIntToString.
 */
@JvmStatic
fun appendDecodedIntReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

/**
 * For example, "w=", 3, ",h=", 4 gives "w=3,h=4".
 */
@JvmStatic
fun concatStringIntStringInt(first: String, firstValue: Int, second: String, secondValue: Int): String {
    return first + firstValue + second + secondValue
}

@JvmStatic
fun concatStringLong(text: String, value: Long): String {
    return text + value
}

@JvmStatic
fun appendIntCharToString(builder: StringBuilder, value: Int, ch: Char): String {
    return builder.append(value)
        .append(ch)
        .toString()
}

/**
 * TextDecoder twin of appendAndGetItem, with the same order: the append happens even if the index
 * then throws.
 */
@JvmStatic
fun appendDecodedListItem(bytes: ByteArray, offset: Int, builder: StringBuilder, list: List<*>, index: Int): Any? {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .let { list[index] }
}

@JvmStatic
fun appendLongStringReturn(builder: StringBuilder, value: Long, text: String): String {
    return builder.append(value)
        .append(text)
        .toString()
}

/**
 * capacity only sizes the first buffer; "n=" with 7 gives "n=7".
 */
@JvmStatic
fun newBuilderCapacityConcat(capacity: Int, text: String, value: Int): String {
    return StringBuilder(capacity)
        .append(text)
        .append(value)
        .toString()
}

/**
 * Unlike appendAndRestart, the builder is not replaced, so it keeps the sent text.
 */
@JvmStatic
fun appendAndSend(code: Int, builder: StringBuilder, sender: TextSender, key: Int) {
    sender.send(key, builder.append(BaseNativeAd.describe(code)).toString())
}

/**
 * Returns a fresh iterator. Some sequences can be iterated only once and throw
 * IllegalStateException when asked for a second iterator.
 */
@JvmStatic
fun sequenceIterator(sequence: Sequence<*>, name: String, function: Function1<*, *>, tag: String): Iterator<*> {
    return sequence.iterator()
}

@JvmStatic
fun newBuilderThreeStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * Appends what UMLogUtils.makeUrl returns for text, then returns the builder's full text.
 */
@JvmStatic
fun appendUrl(text: String, builder: StringBuilder): String {
    return builder.append(UMLogUtils.makeUrl(text))
        .toString()
}

/**
 * For example, value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
 */
@JvmStatic
fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * The message is the builder's whole text after appending; no tag is passed.
 */
@JvmStatic
fun logInfo(builder: StringBuilder, text: String) {
    SigmobLog.i(builder.append(text).toString())
}

/**
 * Division truncates toward zero, so a clock reading of 12345 with divisor 1000 gives "12". A
 * divisor of 0 throws ArithmeticException.
 */
@JvmStatic
fun divideToString(clock: ServerTimeClock, divisor: Long): String {
    return (clock.now() / divisor).toString()
}

// Adds the raw bits of a signed int to an unsigned value.
@JvmStatic
fun addUInt(value: UInt, amount: Int): UInt {
    // 10u with amount -1 adds 4294967295u, which wraps to 9u, so this acts like signed addition on
    // the bits.
    return value + amount.toUInt()
}

/**
 * TextDecoder twin of flushMapAndClear, with the same dispatch-then-clear order.
 */
@JvmStatic
fun flushDecodedMapAndClear(bytes: ByteArray, offset: Int, reporter: AnalyticsReporter, map: ArrayMap<String, String>) {
    reporter.dispatchEvent(TextDecoder.decodeText(bytes, offset), map)
    map.clear()
}

@JvmStatic
fun invokeWithBooleanDecoded(bytes: ByteArray, offset: Int, function: Function1<Boolean?, Any?>, value: Boolean?) {
    function.invoke(value)
}

/**
 * Uses NativeStringDecoder and returns nothing.
 */
@JvmStatic
fun appendIntValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) {
    builder.append(NativeStringDecoder.decodeString(bytes, offset)).append(value)
}

@JvmStatic
fun concatTwoStrings(first: String, second: String): String {
    return first + second
}

@JvmStatic
fun appendIntStringReturn(builder: StringBuilder, value: Int, text: String): String {
    return builder.append(value)
        .append(text)
        .toString()
}

/**
 * Returns a new iterator from iterable on each call.
 */
@JvmStatic
fun iterableIterator(iterable: Iterable<*>, name: String, function: Function1<*, *>, tag: String): Iterator<*> {
    return iterable.iterator()
}

// Members the callers use that the file did not hold, written in the same way as those above.

@JvmStatic
fun addColumn(map: HashMap<String, TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<Any?> {
    // Replaces any column already under key. The returned set is empty and separate from map.
    map.put(key, column)
    return HashSet(capacity)
}

/**
 * Forwards to addColumn, so both give identical results.
 */
@JvmStatic
fun putColumnAndCreateSet(map: HashMap<String, TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<Any?> {
    return addColumn(map, key, column, capacity)
}

/**
 * A null value is written as "null"; suffix follows it.
 */
@JvmStatic
fun append(builder: StringBuilder, value: Any?, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

/**
 * Each argument goes through append(Object), so nulls show as "null" and numbers as decimal text.
 */
@JvmStatic
fun appendAll(builder: StringBuilder, first: Any?, second: Any?, third: Any?, fourth: Any?) {
    builder.append(first).append(second).append(third).append(fourth)
}

/**
 * Appends only the TextDecoder text and returns the builder's full text. Every three-argument
 * forwarder below ends here.
 */
@JvmStatic
fun appendAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
    return builder.append(TextDecoder.decodeText(bytes, offset)).toString()
}

/**
 * Forwards to appendDecoded, which is declared further down.
 */
@JvmStatic
fun appendAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)

/**
 * Many forwarders below end here. Kotlin picks this overload whenever the third argument is a
 * Char, and the one below when both are Strings.
 */
@JvmStatic
fun appendAndBuild(builder: StringBuilder, value: Any?, ch: Char): String {
    return builder.append(value).append(ch).toString()
}

/**
 * Null Strings are appended as "null", so (b, "x", null) adds "xnull".
 */
@JvmStatic
fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String {
    return builder.append(first).append(second).toString()
}

/**
 * This and the forwarders through concat(builder, value, ch) only call appendAndBuild(builder,
 * value, ch). A Long or Int value is boxed, which still prints the same decimal digits.
 */
@JvmStatic
fun appendAndClose(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendAndFinish(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendLongAndChar(builder: StringBuilder, value: Long, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendToString(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendValueAndSuffix(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun appendWithSuffix(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

/**
 * The Boolean becomes "true" or "false" before the closing char.
 */
@JvmStatic
fun appendFlagAndClose(builder: StringBuilder, value: Boolean, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun finishWithLong(builder: StringBuilder, value: Long, ch: Char): String = appendAndBuild(builder, value, ch)

/**
 * Any Number prints through its toString(), so 1.5 gives "1.5" and 2L gives "2".
 */
@JvmStatic
fun closeWithNumber(builder: StringBuilder, value: Number, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun concat(builder: StringBuilder, value: Any?, ch: Char): String = appendAndBuild(builder, value, ch)

@JvmStatic
fun concat(text: String, suffix: String): String {
    return text + suffix
}

/**
 * StringBuilder(text) copies text and leaves room for a few more chars; suffix is then appended.
 */
@JvmStatic
fun joinToBuilder(text: String, suffix: String): StringBuilder = StringBuilder(text).append(suffix)

/**
 * Uses TextDecoder. appendDecodedAndGet and appendTextAndGet forward here unchanged, so a bad
 * index throws IndexOutOfBoundsException for all three.
 */
@JvmStatic
fun appendAndGet(bytes: ByteArray, offset: Int, builder: StringBuilder, list: List<*>, index: Int): Any? {
    // The builder is appended before the lookup, as in appendAndGetItem.
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .let { list[index] }
}

@JvmStatic
fun appendDecodedAndGet(bytes: ByteArray, offset: Int, builder: StringBuilder, list: List<*>, index: Int): Any? =
    appendAndGet(bytes, offset, builder, list, index)

@JvmStatic
fun appendTextAndGet(bytes: ByteArray, offset: Int, builder: StringBuilder, list: List<*>, index: Int): Any? =
    appendAndGet(bytes, offset, builder, list, index)

/**
 * Same body as appendDecoded and appendDecodedObject. The forwarders below end here, and editing
 * this one changes them but not appendDecoded's group.
 */
@JvmStatic
fun appendDecodedValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

@JvmStatic
fun appendAssociatedObject(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendCountAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedArg(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
/**
 * The Int is boxed into the Any? parameter and still prints in decimal.
 */
@JvmStatic
fun appendDecodedIntAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendFieldAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendLabelAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendNumberAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendStringAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendTextAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun build(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildMessageWithObject(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildMessageWithValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
/**
 * A Long value prints in decimal, the same as the direct Long appenders.
 */
@JvmStatic
fun buildWithDecodedLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithDecodedText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun composeMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun concatDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
/**
 * The three-argument concatDecoded overload appends only the decoded text; the four- and
 * five-argument ones add value and a char.
 */
@JvmStatic
fun concatDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun concatDecrypted(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun concatInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun concatString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun concatWithTag(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun decodeAndAppend(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun finishDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun format(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun formatDecodedInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun formatWithTag(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun join(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun joinDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun joinDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
/**
 * Written out in full rather than forwarded: TextDecoder text, value, then suffix.
 */
@JvmStatic
fun joinDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(TextDecoder.decodeText(bytes, offset)).append(value).append(suffix).toString()
@JvmStatic
fun joinDecodedBytes(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun joinDecrypted(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun joinInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)

/**
 * These three-argument forwarders all produce appendAndBuild's result: the TextDecoder text
 * appended and the builder's full text returned.
 */
@JvmStatic
fun finishDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun buildDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun buildMessage(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun buildWithDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun buildWithSuffix(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun appendBlob(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun decodeBlob(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun appendDecodedToString(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun appendDecodedWithKey(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun appendSuffixAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun appendTextAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun completeText(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun finishString(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun finishStringAlt(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun finishText(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun finishWithDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
@JvmStatic
fun toStringWithDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)

/**
 * Target of the appendDecoded forwarders below. Its output matches appendDecodedValue, but the two
 * are separate bodies.
 */
@JvmStatic
fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .toString()
}

/**
 * The Boolean, Int and Long variants box their value and print it as "true"/"false" or decimal
 * digits, the same as a direct append.
 */
@JvmStatic
fun appendBoolean(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendCode(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedBoolean(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedCode(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedCount(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedFlag(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedWith(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedWithValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendField(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendIndex(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendIntField(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabel(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabelAndInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabelAndLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabelAndText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabelAndValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLabeledFlag(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Boolean): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendNumber(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendPrefixed(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendPrefixedInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendPrefixedLong(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendPrefixedText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendStringField(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendStringValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendTextAndInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendTextAndString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendTextAndValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendWithInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendWithString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun prefixText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
/**
 * Forwards to appendDecodedValue rather than appendDecoded, but both give the same text.
 */
@JvmStatic
fun appendIntToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)

/**
 * For example, if TextDecoder yields "n=", then value 5 with ')' turns an empty builder into
 * "n=5)".
 */
@JvmStatic
fun closeWithText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String {
    return builder.append(TextDecoder.decodeText(bytes, offset))
        .append(value)
        .append(ch)
        .toString()
}

/**
 * These forwarders, including the five-argument concatDecoded, return closeWithText's result
 * unchanged.
 */
@JvmStatic
fun appendLabelAndClose(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)
@JvmStatic
fun appendStringCharAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)
@JvmStatic
fun concatDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)
@JvmStatic
fun concatDecodedWithChar(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)
@JvmStatic
fun finishDecodedWith(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)
@JvmStatic
fun joinWithSuffix(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, ch: Char): String = closeWithText(bytes, offset, builder, value, ch)

/**
 * Despite the name, value can be anything and is written through its toString(). tag may be null
 * and is passed on as given.
 */
@JvmStatic
fun logMap(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) {
    Logger2.error(
        tag,
        builder.append(TextDecoder.decodeText(bytes, offset))
            .append(value)
            .toString(),
        e
    )
}

/**
 * These forwarders call logMap with the same arguments in the same order.
 */
@JvmStatic
fun appendCodeAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendDecodedAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendErrorAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendIntAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendMapAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendMessageAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendObjectAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun appendTextAndLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logDecodedNumberError(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logDecodedStringError(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logErrorWithCode(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logFailureWithMessage(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logMapEvent(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)
@JvmStatic
fun logMessageError(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?, tag: String?, e: Throwable?) = logMap(bytes, offset, builder, value, tag, e)

/**
 * Same as logBoolean.
 */
@JvmStatic
fun appendFlagAndLog(builder: StringBuilder, value: Boolean, tag: String) {
    c.d(tag, builder.append(value).toString())
}

/**
 * Logs first, then returns the sum: first 3 and second 4 return 7 after Logger2.error has run.
 */
@JvmStatic
fun logAndAdvance(value: Any?, builder: StringBuilder, tag: String?, e: Throwable?, first: Int, second: Int): Int {
    Logger2.error(
        tag,
        builder.append(value)
            .toString(),
        e
    )
    // The sum wraps on Int overflow, as in logMapAndSum.
    return first + second
}

/**
 * All three forward to logAndAdvance unchanged.
 */
@JvmStatic
fun appendMapLogAndAdvance(value: Any?, builder: StringBuilder, tag: String?, e: Throwable?, first: Int, second: Int): Int = logAndAdvance(value, builder, tag, e, first, second)
@JvmStatic
fun logEntryAndAdvance(value: Any?, builder: StringBuilder, tag: String?, e: Throwable?, first: Int, second: Int): Int = logAndAdvance(value, builder, tag, e, first, second)
@JvmStatic
fun logMapAndAdvance(value: Any?, builder: StringBuilder, tag: String?, e: Throwable?, first: Int, second: Int): Int = logAndAdvance(value, builder, tag, e, first, second)

/**
 * Calls function with value and drops its result; applyFunction, invokeCallbackDecoded,
 * invokeFunction and invoke all end here.
 */
@JvmStatic
fun applyFunction(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) {
    function.invoke(value)
}

@JvmStatic
fun invokeCallbackDecoded(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) = applyFunction(bytes, offset, function, value)
@JvmStatic
fun invokeFunction(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) = applyFunction(bytes, offset, function, value)

/**
 * A null text is appended as "null", so builderOf(null) holds "null".
 */
@JvmStatic
fun builderOf(text: String?): StringBuilder {
    return StringBuilder().append(text)
}

@JvmStatic
fun newBuilder(text: String?): StringBuilder = builderOf(text)
@JvmStatic
fun startBuilder(text: String?): StringBuilder = builderOf(text)

/**
 * Same as getGroupId: View.NO_ID (-1) when the container has no id.
 */
@JvmStatic
fun containerId(bytes: ByteArray, offset: Int, manager: FragmentManager, container: ViewGroup): Int {
    return container.id
}

/**
 * All three forward to resolveByClass and so to ServiceLookup.build.
 */
@JvmStatic
fun createFactory(bytes: ByteArray, offset: Int, name: String, type: Class<*>): PageFactory = resolveByClass(bytes, offset, name, type)
@JvmStatic
fun newPageFactory(bytes: ByteArray, offset: Int, name: String, type: Class<*>): PageFactory = resolveByClass(bytes, offset, name, type)
@JvmStatic
fun buildServiceRequest(bytes: ByteArray, offset: Int, name: String, type: Class<*>): PageFactory = resolveByClass(bytes, offset, name, type)

/**
 * Returns a one-entry HashMap keyed by the TextDecoder text; value may be null.
 */
@JvmStatic
fun newParamMap(bytes: ByteArray, offset: Int, value: Any?): HashMap<String, Any?> {
    return hashMapOf(TextDecoder.decodeText(bytes, offset) to value)
}

/**
 * Following the note below, a null value with seed 1 and factor 31 gives (1 + 0) * 31 = 31.
 */
@JvmStatic
fun mixHash(value: Any?, seed: Int, factor: Int): Int {
    // A null value hashes to 0; otherwise as hashStringCombine.
    return (seed + value.hashCode()) * factor
}

/**
 * Division truncates toward zero, so -7 and 2 give "-3". A divisor of 0 throws
 * ArithmeticException.
 */
@JvmStatic
fun joinNumber(value: Long, divisor: Long): String {
    return (value / divisor).toString()
}

/**
 * DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds, and throws
 * IllegalArgumentException for other types.
 */
@JvmStatic
fun toDate(date: Any, format: SimpleDateFormat): String {
    return format.format(date)
}

@JvmStatic
fun formatDate(date: Any, format: SimpleDateFormat): String = toDate(date, format)

/**
 * These take a HashMap but write the same values as putHolderValue and putHolderValueCopy.
 */
@JvmStatic
fun putItemValue(holder: ListingItem, map: HashMap<String, Any?>, key: String) = putHolderValue(holder, map, key)
@JvmStatic
fun putItemExtra(holder: ListingItem, map: HashMap<String, Any?>, key: String) = putHolderValueCopy(holder, map, key)

/**
 * Both keep sendThenFlush's putString-then-report order.
 */
@JvmStatic
fun reportEvent(code: Int, builder: EventBuilder, text: String) = sendThenFlush(code, builder, text)
@JvmStatic
fun sendEvent(code: Int, builder: EventBuilder, text: String) = sendThenFlush(code, builder, text)

@JvmStatic
fun startActivity(context: Context, target: Class<*>, flags: Int) = startActivityWithFlags(context, target, flags)

/**
 * These four forward to appendDecoded: TextDecoder text, then value.
 */
@JvmStatic
fun appendDecodedField(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendInitLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun appendDestroyLog(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
@JvmStatic
fun decodeAppend(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, offset, builder, value)
/**
 * These forward to appendDecodedValue; a Long or Int value is boxed and prints in decimal.
 */
@JvmStatic
fun appendDecodedValueAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendIntAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildPrefixedText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun buildWithDecodedAndText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun decodeAppendLongToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Long): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun decodeAppendToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun finishWithText(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String = appendDecodedValue(bytes, offset, builder, value)
@JvmStatic
fun appendDecodedAndBuild(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
/**
 * The three-argument appendDecoded overload appends only the decoded text, via appendAndBuild.
 */
@JvmStatic
fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String = appendAndBuild(bytes, offset, builder)
/**
 * This is a plain function named invoke with no operator modifier, so TextHelper cannot be called
 * like a function with these arguments.
 */
@JvmStatic
fun invoke(bytes: ByteArray, offset: Int, function: Function1<Any?, Any?>, value: Any?) = applyFunction(bytes, offset, function, value)

}
