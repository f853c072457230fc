/*
 * Fetches a set of identifier strings by querying a DataBaseOperation on a dedicated handler
 * thread, and caches each result in a static field. Callers get the single instance from
 * getInstance and then call a resolve method. A cached non-null value returns at once; otherwise
 * sendRequest posts a fetch message, the handler stores the query result, and the synchronous
 * variants wait on the shared lock until the handler notifies or two seconds pass. The first three
 * identifier kinds also register a content observer once and bump null or non-null counters, which
 * a scheduled task stores every ten minutes and then zeroes.
 */
package org.dranetix.com.vivo.identifier;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.x.q.NativeStringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;

/**
 * All state is static. The single instance mainly holds the version code and serves as the
 * receiver for the resolve and storage methods.
 */
public class IdentifierIdClient {
   /**
    * Volatile so the double-checked locking in getInstance never hands out a half-built object.
    */
   private static volatile IdentifierIdClient instance;
   /**
    * Assigned only by checkSupported, which runs only while this is false, so once true it stays
    * true.
    */
   private static boolean supported = false;
   /**
    * Monitor shared by requestAndWait, which waits on it, and the handler, which notifies on it
    * after every fetch message.
    */
   private static Object lock = new Object();
   /**
    * First context given to getInstance, preferring its application context. The constructor and
    * registerObserver both read it.
    */
   private static Context appContext = null;
   /**
    * Cached results for request types 0 to 5. Null means nothing has been fetched yet or the query
    * returned nothing.
    */
   private static String primaryId = null;
   private static String secondaryId = null;
   private static String tertiaryId = null;
   private static String quaternaryId = null;
   private static String quinaryId = null;
   private static String senaryId = null;
   private static String pendingId = null;
   /**
    * Observers for types 0 to 2. A non-null field marks that type as registered, so
    * registerObserver creates each at most once.
    */
   private static IdentifierIdObserver primaryObserver = null;
   private static IdentifierIdObserver secondaryObserver = null;
   private static IdentifierIdObserver tertiaryObserver = null;
   private static IdentifierIdObserver quaternaryObserver = null;
   /**
    * Thread and handler created once by the constructor. sendRequest depends on handler, so it
    * must only run after construction.
    */
   private static HandlerThread handlerThread = null;
   private static Handler handler = null;
   public static final String lookupKeyA = NativeStringDecoder.decodeString(new byte[]{}, 17);
   private static final String lookupKeyB = Base64XorKt.decodeText(new byte[]{}, 86);
   private static final String lookupKeyC = Base64XorKt.decodeText(new byte[]{}, 237);
   private static final String lookupKeyD = Base64XorKt.decodeText(new byte[]{}, 250);
   private static final String lookupKeyE = Base64XorKt.decodeText(new byte[]{}, 125);
   private static final String lookupKeyF = NativeStringDecoder.decodeString(new byte[]{}, 136);
   private static final String lookupKeyG = NativeStringDecoder.decodeString(new byte[]{}, 125);
   private static final String lookupKeyH = Base64XorKt.decodeText(new byte[]{}, 125);
   private static final String lookupKeyI = NativeStringDecoder.decodeString(new byte[]{}, 147);
   private static final String lookupKeyJ = Base64XorKt.decodeText(new byte[]{}, 95);
   /**
    * Values 0 to 5 choose which identifier the handler fetches. Values 8 to 10 act only as keys
    * into the action counters in countAction, which the handler reaches through recordAction.
    */
   private static final int TYPE_PRIMARY = 0;
   private static final int TYPE_SECONDARY = 1;
   private static final int TYPE_TERTIARY = 2;
   private static final int TYPE_QUATERNARY = 3;
   private static final int TYPE_QUINARY = 4;
   private static final int TYPE_SENARY = 5;
   private static final int TYPE_SEPTENARY = 6;
   private static final int TYPE_OCTONARY = 7;
   private static final int TYPE_NONARY = 8;
   private static final int TYPE_DENARY = 9;
   private static final int TYPE_UNDENARY = 10;
   private static final int MESSAGE_FETCH = 11;
   /**
    * Assigned in the constructor and read from the handler thread and the scheduler thread, hence
    * volatile.
    */
   private static volatile DataBaseOperation dataBase = null;
   /**
    * queryBooleanList and saveIdentifiers do nothing below this version. Because getVersionCode
    * yields 0 for a missing package, both then always return null or false.
    */
   private static int minVersionCode = 13;
   private final int versionCode;
   /**
    * Null and non-null tallies per counted action. countAction raises them and the periodic task
    * reads them and resets them to zero.
    */
   private static int primaryNonNullCount = 0;
   private static int primaryNullCount = 0;
   private static int secondaryNonNullCount = 0;
   private static int secondaryNullCount = 0;
   private static int tertiaryNonNullCount = 0;
   private static int tertiaryNullCount = 0;
   private static int action8NonNullCount = 0;
   private static int action8NullCount = 0;
   private static int action9NonNullCount = 0;
   private static int action9NullCount = 0;
   private static int action10NonNullCount = 0;
   private static int action10NullCount = 0;
   private static final int TIMEOUT_MILLIS = 2000;

   /**
    * getInstance must set appContext first, because both the database and the version lookup take
    * it. The handler thread starts before anything can call sendRequest.
    */
   private IdentifierIdClient() {
      initHandlerThread();
      dataBase = new DataBaseOperation(appContext);
      this.versionCode = getVersionCode(appContext);
   }

   public static String getTertiaryId() {
      return tertiaryId;
   }

   public static Object getLock() {
      return lock;
   }

   /**
    * All fetch messages run one at a time on this thread's looper, so database queries never run
    * on the caller's thread.
    */
   private static void initHandlerThread() {
      handlerThread = new HandlerThread(Base64XorKt.decodeText(new byte[]{}, 33));
      handlerThread.start();
      handler = new Handler(handlerThread.getLooper()) {
         public void handleMessage(Message msg) {
            if(msg.what == IdentifierIdClient.MESSAGE_FETCH) {
               // Bundle.getInt yields 0 when the key is absent, so a message without a type is
               // handled as type 0.
               int type = msg.getData().getInt(Base64XorKt.decodeText(new byte[]{}, 177));
               String pkg = msg.getData().getString(Base64XorKt.decodeText(new byte[]{}, 186));

               try {
                  // The query result may be null. The cases below differ in whether a null
                  // overwrites the cache.
                  String re = IdentifierIdClient.dataBase.queryString(type, pkg);
                  switch(type) {
                  // Type 0 stores the result even when it is null. recordAction(8, ...) lands in
                  // the TYPE_NONARY branch, so it bumps the action8 counters.
                  case 0:
                     IdentifierIdClient.primaryId = re;
                     IdentifierIdClient.recordAction(8, IdentifierIdClient.primaryId);
                     break;
                  case 1:
                     // Types 1, 2, 3 and 5 keep the earlier cached value when the query yields
                     // null, and only log.
                     if(re != null) {
                        IdentifierIdClient.secondaryId = re;
                     } else {
                        LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{36, 105, 56, 106, 49, 75, 18, -26, -123, -123, -34, 34, 4, 58}, 41), NativeStringDecoder.decodeString(new byte[]{-67, -40, -82, -125, -3, -94, -39, 22, 22, 28, 79, -65, -101, -76, -78}, 213));
                     }

                     // The stored field is counted, not the raw result. For example, if an earlier
                     // fetch cached a value and this query returns null, action9NonNullCount still
                     // rises by one.
                     IdentifierIdClient.recordAction(9, IdentifierIdClient.secondaryId);
                     break;
                  case 2:
                     if(re != null) {
                        IdentifierIdClient.tertiaryId = re;
                     } else {
                        LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 246), Base64XorKt.decodeText(new byte[]{98, 81, 104, 43, 85, 122, 112, 108, 72, 116, 72, 82, 50, 52, 104, 52, 88, 72, 78, 49, 10}, 221));
                     }

                     IdentifierIdClient.recordAction(10, IdentifierIdClient.getTertiaryId());
                     break;
                  // Type 3 updates its cache but touches no counter.
                  case 3:
                     if(re != null) {
                        IdentifierIdClient.quaternaryId = re;
                     } else {
                        LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{90, 105, 116, 54, 75, 72, 77, 74, 85, 75, 84, 72, 120, 53, 120, 103, 82, 110, 103, 61, 10}, 54), NativeStringDecoder.decodeString(new byte[]{-41, -78, -60, -23, -108, -50, -75, 122, 122, 112, 35, -45, -9, -40, -34}, 70));
                     }
                     break;
                  // Type 4 always overwrites, so a null result clears an earlier value.
                  case 4:
                     IdentifierIdClient.quinaryId = re;
                     break;
                  case 5:
                     if(re != null) {
                        IdentifierIdClient.senaryId = re;
                     } else {
                        LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 7), Base64XorKt.decodeText(new byte[]{115, 100, 83, 105, 106, 43, 67, 114, 48, 66, 56, 102, 70, 85, 97, 50, 107, 114, 50, 55, 10}, 115));
                     }
                  }
               } catch (Exception e) {
                  // The exception is caught here so control still reaches the notify below.
                  // Without that, a caller in requestAndWait would sleep the full two seconds.
                  LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 40), NativeStringDecoder.decodeString(new byte[]{}, 6) + e.toString());
               }

               // Wakes a caller blocked in requestAndWait
               synchronized(IdentifierIdClient.getLock()) {
                  IdentifierIdClient.getLock().notify();
               }
            } else {
               // Messages with any other code are only logged. No notify is sent, so a waiting
               // caller would time out.
               LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 81));
            }

         }
      };
   }

   /**
    * Only a positive result is cached. While false, every call repeats both reflective lookups.
    */
   public static boolean isSupported() {
      if(!supported) {
         checkSupported();
      }

      return supported;
   }

   private static void checkSupported() {
      // Supported when either lookup returns its expected decoded value. Because of ||, the second
      // lookup runs only if the first does not match.
      String iid = invokeReflectiveGet(Base64XorKt.decodeText(new byte[]{}, 212), NativeStringDecoder.decodeString(new byte[]{}, 21));
      supported = NativeStringDecoder.decodeString(new byte[]{}, 182).equals(iid) || Base64XorKt.decodeText(new byte[]{}, 216).equals(invokeReflectiveGet(Base64XorKt.decodeText(new byte[]{}, 3), Base64XorKt.decodeText(new byte[]{}, 142)));
   }

   /**
    * Returns the looked-up value, or defaultValue only when the reflective call throws. The second
    * argument given to the invoked method is a fixed decoded string, not defaultValue. The return
    * inside finally also swallows any throwable.
    */
   private static String invokeReflectiveGet(String key, String defaultValue) {
      String re = defaultValue;

      try {
         try {
            Class clazz = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 231));
            Method get = clazz.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 64), new Class[]{String.class, String.class});
            // The class object is passed as the receiver; for a static method, Method.invoke
            // ignores it.
            re = (String)get.invoke(clazz, new Object[]{key, Base64XorKt.decodeText(new byte[]{}, 15)});
         } catch (Exception e) {
            LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 239) + e.getMessage());
         }
      } finally {
         return re;
      }
   }

   /**
    * Returns the version code of a fixed package, or 0 when PackageManager cannot find it.
    */
   private static int getVersionCode(Context cxt) {
      PackageManager manager = cxt.getPackageManager();
      int code = 0;

      try {
         PackageInfo info = manager.getPackageInfo(NativeStringDecoder.decodeString(new byte[]{}, 225), 0);
         code = info.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return code;
   }

   /**
    * Each setter returns its argument, which lets the periodic task chain all of them and zero
    * every counter in one expression.
    */
   public static int setPrimaryNonNullCount(int primaryNonNullCount) {
      IdentifierIdClient.primaryNonNullCount = primaryNonNullCount;
      return primaryNonNullCount;
   }

   public static int setPrimaryNullCount(int primaryNullCount) {
      IdentifierIdClient.primaryNullCount = primaryNullCount;
      return primaryNullCount;
   }

   public static int setSecondaryNonNullCount(int secondaryNonNullCount) {
      IdentifierIdClient.secondaryNonNullCount = secondaryNonNullCount;
      return secondaryNonNullCount;
   }

   public static int setSecondaryNullCount(int secondaryNullCount) {
      IdentifierIdClient.secondaryNullCount = secondaryNullCount;
      return secondaryNullCount;
   }

   public static int setTertiaryNonNullCount(int tertiaryNonNullCount) {
      IdentifierIdClient.tertiaryNonNullCount = tertiaryNonNullCount;
      return tertiaryNonNullCount;
   }

   public static int setTertiaryNullCount(int tertiaryNullCount) {
      IdentifierIdClient.tertiaryNullCount = tertiaryNullCount;
      return tertiaryNullCount;
   }

   public static int setAction8NonNullCount(int action8NonNullCount) {
      IdentifierIdClient.action8NonNullCount = action8NonNullCount;
      return action8NonNullCount;
   }

   public static int setAction8NullCount(int action8NullCount) {
      IdentifierIdClient.action8NullCount = action8NullCount;
      return action8NullCount;
   }

   public static int setAction9NonNullCount(int action9NonNullCount) {
      IdentifierIdClient.action9NonNullCount = action9NonNullCount;
      return action9NonNullCount;
   }

   public static int setAction9NullCount(int action9NullCount) {
      IdentifierIdClient.action9NullCount = action9NullCount;
      return action9NullCount;
   }

   public static int setAction10NonNullCount(int action10NonNullCount) {
      IdentifierIdClient.action10NonNullCount = action10NonNullCount;
      return action10NonNullCount;
   }

   public static int setAction10NullCount(int action10NullCount) {
      IdentifierIdClient.action10NullCount = action10NullCount;
      return action10NullCount;
   }

   public static int getPrimaryNonNullCount() {
      return primaryNonNullCount;
   }

   public static int getPrimaryNullCount() {
      return primaryNullCount;
   }

   public static int getAction8NonNullCount() {
      return action8NonNullCount;
   }

   public static int getAction9NullCount() {
      return action9NullCount;
   }

   public static int getSecondaryNonNullCount() {
      return secondaryNonNullCount;
   }

   public static int getSecondaryNullCount() {
      return secondaryNullCount;
   }

   public static int getAction9NonNullCount() {
      return action9NonNullCount;
   }

   public static int getTertiaryNonNullCount() {
      return tertiaryNonNullCount;
   }

   public static int getTertiaryNullCount() {
      return tertiaryNullCount;
   }

   public static int getAction10NonNullCount() {
      return action10NonNullCount;
   }

   public static int getAction10NullCount() {
      return action10NullCount;
   }

   public static int getAction8NullCount() {
      return action8NullCount;
   }

   public static DataBaseOperation getDataBase() {
      return dataBase;
   }

   /**
    * Plain reads of the cache. They never trigger a fetch, so they can return null before any
    * resolve has completed.
    */
   public static String getPrimaryId() {
      return primaryId;
   }

   public static String getSecondaryId() {
      return secondaryId;
   }

   /**
    * Writes the cache directly, bypassing the handler. A non-null value makes the matching resolve
    * method return it without a request.
    */
   public static String setPrimaryId(String primaryId) {
      IdentifierIdClient.primaryId = primaryId;
      return primaryId;
   }

   public static String setSecondaryId(String secondaryId) {
      IdentifierIdClient.secondaryId = secondaryId;
      return secondaryId;
   }

   public static String setTertiaryId(String tertiaryId) {
      IdentifierIdClient.tertiaryId = tertiaryId;
      return tertiaryId;
   }

   public static String setQuaternaryId(String quaternaryId) {
      IdentifierIdClient.quaternaryId = quaternaryId;
      return quaternaryId;
   }

   public static String setQuinaryId(String quinaryId) {
      IdentifierIdClient.quinaryId = quinaryId;
      return quinaryId;
   }

   public static String setSenaryId(String senaryId) {
      IdentifierIdClient.senaryId = senaryId;
      return senaryId;
   }

   // Sends the request and blocks until the handler answers or the timeout passes
   private void requestAndWait(int type, String pkg) {
      // The lock is held while sending, so the handler cannot run its notify block until wait
      // releases the monitor. This keeps the notify from firing before the caller is waiting.
      synchronized(lock) {
         this.sendRequest(type, pkg);
         long startTime = SystemClock.uptimeMillis();

         try {
            lock.wait(2000L);
         } catch (InterruptedException e) {
            LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 218), NativeStringDecoder.decodeString(new byte[]{}, 17));
         }

         long endTime = SystemClock.uptimeMillis();
         // The elapsed time is measured on uptimeMillis. Reaching 2000 ms marks a timeout and is
         // logged as an error; the cached field stays as it was.
         if(endTime - startTime >= 2000L) {
            LogFacade.errorFormatted(Base64XorKt.decodeText(new byte[]{}, 52), NativeStringDecoder.decodeString(new byte[]{}, 125));
         }

      }
   }

   /**
    * Returns at once. The handler later fills the static field, and only a subsequent call sees
    * the value.
    */
   private void requestAsync(int type, String pkg) {
      this.sendRequest(type, pkg);
   }

   public void sendRequest(int type, String pkg) {
      Message message = handler.obtainMessage();
      message.what = MESSAGE_FETCH;
      Bundle bundle = new Bundle();
      bundle.putInt(Base64XorKt.decodeText(new byte[]{}, 228), type);
      // Only types 1, 2 and 6 carry a package, so for all other types the handler reads a null
      // package.
      if(type == 1 || type == 2 || type == 6) {
         bundle.putString(Base64XorKt.decodeText(new byte[]{}, 156), pkg);
      }

      message.setData(bundle);
      handler.sendMessage(message);
   }

   /**
    * Actions 3 to 7 fall through every case and are ignored. For example, action 9 equals
    * TYPE_DENARY, so a null result raises action9NullCount.
    */
   private static void countAction(int action, String result) {
      switch (action) {
         case TYPE_PRIMARY:
            if (result == null) {
               primaryNullCount++;
               break;
            } else {
               primaryNonNullCount++;
               break;
            }
         case TYPE_SECONDARY:
            if (result == null) {
               secondaryNullCount++;
               break;
            } else {
               secondaryNonNullCount++;
               break;
            }
         case TYPE_TERTIARY:
            if (result == null) {
               tertiaryNullCount++;
               break;
            } else {
               tertiaryNonNullCount++;
               break;
            }
         case TYPE_NONARY:
            if (result == null) {
               action8NullCount++;
               break;
            } else {
               action8NonNullCount++;
               break;
            }
         case TYPE_DENARY:
            if (result == null) {
               action9NullCount++;
               break;
            } else {
               action9NonNullCount++;
               break;
            }
         case TYPE_UNDENARY:
            if (result == null) {
               action10NullCount++;
               break;
            } else {
               action10NonNullCount++;
               break;
            }
      }
   }

   /**
    * Public entry used by the handler thread to feed the same counters that the resolve methods
    * use.
    */
   public static void recordAction(int action, String result) {
      countAction(action, result);
   }

   /**
    * On the first call, a null cache triggers a blocking fetch and then registers the observer
    * once. If the query still yields null, primaryNullCount goes from 0 to 1 and null is returned.
    */
   public String resolvePrimaryId() {
      if (primaryId != null) {
         countAction(TYPE_PRIMARY, primaryId);
         return primaryId;
      }
      requestAndWait(TYPE_PRIMARY, null);
      if (primaryObserver == null) {
         registerObserver(appContext, TYPE_PRIMARY, null);
      }
      countAction(TYPE_PRIMARY, primaryId);
      return primaryId;
   }

   /**
    * Same as resolvePrimaryId but without waiting. The first call usually returns null and counts
    * a null, and the handler counts again when the fetch completes.
    */
   public String resolvePrimaryIdAsync() {
      if (primaryId != null) {
         countAction(TYPE_PRIMARY, primaryId);
         return primaryId;
      }
      requestAsync(TYPE_PRIMARY, null);
      if (primaryObserver == null) {
         registerObserver(appContext, TYPE_PRIMARY, null);
      }
      countAction(TYPE_PRIMARY, primaryId);
      return primaryId;
   }

   /**
    * Passes a decoded package name both to the fetch, since type 1 carries one, and to the
    * observer registration.
    */
   public String resolveSecondaryId() {
      if (secondaryId != null) {
         countAction(TYPE_SECONDARY, secondaryId);
         return secondaryId;
      }
      requestAndWait(TYPE_SECONDARY, NativeStringDecoder.decodeString(new byte[]{}, 28));
      if (secondaryObserver == null) {
         registerObserver(appContext, TYPE_SECONDARY, NativeStringDecoder.decodeString(new byte[]{}, 70));
      }
      countAction(TYPE_SECONDARY, secondaryId);
      return secondaryId;
   }

   public String resolveSecondaryIdAsync() {
      if (secondaryId != null) {
         countAction(TYPE_SECONDARY, secondaryId);
         return secondaryId;
      }
      requestAsync(TYPE_SECONDARY, Base64XorKt.decodeText(new byte[]{}, 222));
      if (secondaryObserver == null) {
         registerObserver(appContext, TYPE_SECONDARY, NativeStringDecoder.decodeString(new byte[]{}, 246));
      }

      countAction(TYPE_SECONDARY, secondaryId);
      return secondaryId;
   }

   /**
    * Same flow as resolveSecondaryId for type 2. The package given here reaches the handler, while
    * the observer URI uses this app's own package name.
    */
   public String resolveTertiaryId() {
      if (tertiaryId != null) {
         countAction(TYPE_TERTIARY, tertiaryId);
         return tertiaryId;
      }
      requestAndWait(TYPE_TERTIARY, NativeStringDecoder.decodeString(new byte[]{}, 66));
      if (tertiaryObserver == null) {
         registerObserver(appContext, TYPE_TERTIARY, NativeStringDecoder.decodeString(new byte[]{}, 130));
      }

      countAction(TYPE_TERTIARY, tertiaryId);
      return tertiaryId;
   }

   public String resolveTertiaryIdAsync() {
      if (tertiaryId != null) {
         countAction(TYPE_TERTIARY, tertiaryId);
         return tertiaryId;
      }
      requestAsync(TYPE_TERTIARY, Base64XorKt.decodeText(new byte[]{}, 66));
      if (tertiaryObserver == null) {
         registerObserver(appContext, TYPE_TERTIARY, NativeStringDecoder.decodeString(new byte[]{}, 140));
      }

      countAction(TYPE_TERTIARY, tertiaryId);
      return tertiaryId;
   }

   /**
    * No observer and no counting. Only a null cache triggers a blocking fetch.
    */
   public String resolveQuaternaryId() {
      if (quaternaryId == null) {
         requestAndWait(TYPE_QUATERNARY, null);
      }

      return quaternaryId;
   }

   /**
    * There is no cache check, so every call posts a fetch and may block for up to two seconds.
    */
   public String resolveQuinaryId() {
      requestAndWait(TYPE_QUINARY, null);
      return quinaryId;
   }

   public String resolveSenaryId() {
      if (senaryId == null) {
         requestAndWait(TYPE_SENARY, Base64XorKt.decodeText(new byte[]{}, 224));
      }

      return senaryId;
   }

   /**
    * Returns the current cache; a fetch is posted only while it is null.
    */
   public String resolveSenaryIdAsync() {
      if (senaryId == null) {
         requestAsync(TYPE_SENARY, Base64XorKt.decodeText(new byte[]{}, 114));
      }

      return senaryId;
   }

   /**
    * Joins the four numbers with three decoded separators into one column value for the periodic
    * row.
    */
   private String formatCounterString(int first, int second, int third, int fourth) {
      StringBuffer result = new StringBuffer();
      result.append(first).append(NativeStringDecoder.decodeString(new byte[]{}, 80)).append(second).append(Base64XorKt.decodeText(new byte[]{}, 246)).append(third).append(NativeStringDecoder.decodeString(new byte[]{}, 75)).append(fourth);
      return result.toString();
   }

   /**
    * Static access to the formatter; it still needs a non-null instance because the formatter is
    * an instance method.
    */
   public static String formatCounters(IdentifierIdClient client, int first, int second, int third, int fourth) {
      return client.formatCounterString(first, second, third, fourth);
   }

   /**
    * Static synchronized, so two threads resolving the same type cannot both create and register
    * an observer. The null check inside repeats the callers' check under the lock.
    */
   private static synchronized void registerObserver(Context cxt, int type, String pkg) {
      switch (type) {
         case TYPE_PRIMARY:
            if (primaryObserver == null) {
               // Uses the static instance, which is already set because this is reached only from
               // resolve methods called on that instance.
               primaryObserver = new IdentifierIdObserver(instance, TYPE_PRIMARY, null);
               // The primary URI is watched with descendants included. Secondary and tertiary
               // watch one exact URI each.
               cxt.getContentResolver().registerContentObserver(Uri.parse(NativeStringDecoder.decodeString(new byte[]{}, 154)), true, primaryObserver);
            }
            break;
         case TYPE_SECONDARY:
            if (secondaryObserver == null) {
               secondaryObserver = new IdentifierIdObserver(instance, TYPE_SECONDARY, pkg);
               // This URI is the decoded prefix with pkg appended.
               cxt.getContentResolver().registerContentObserver(Uri.parse(Base64XorKt.decodeText(new byte[]{}, 108) + pkg), false, secondaryObserver);
            }
            break;
         case TYPE_TERTIARY:
            if (tertiaryObserver == null) {
               tertiaryObserver = new IdentifierIdObserver(instance, TYPE_TERTIARY, pkg);
               // This URI ends with this app's package name, and pkg is kept only inside the
               // observer.
               cxt.getContentResolver().registerContentObserver(Uri.parse(Base64XorKt.decodeText(new byte[]{}, 240) + cxt.getPackageName()), false, tertiaryObserver);
            }
            break;
      }
   }

   /**
    * When unsupported it returns null without creating the instance, thread or scheduler.
    */
   public static IdentifierIdClient getInstanceIfSupported(Context cxt) {
      return !isSupported()?null: getInstance(cxt);
   }

   public static IdentifierIdClient getInstance(Context cxt) {
      // appContext is set once. Later contexts are ignored, and a null context on the first call
      // returns null without building anything.
      if(appContext == null) {
         if(cxt == null) {
            return null;
         }

         Context applicationContext = cxt.getApplicationContext();
         appContext = applicationContext == null?cxt:applicationContext;
      }

      // Double-checked locking: the outer check skips the monitor once built, and the inner one
      // stops two racing threads from both constructing.
      if(instance == null) {
         synchronized(IdentifierIdClient.class) {
            if(instance == null) {
               instance = new IdentifierIdClient();
               // Runs only alongside construction, so a single periodic task exists.
               instance.schedulePeriodicUpload();
            }
         }
      }

      return instance;
   }

   /**
    * Returns one Boolean per well-formed entry from deleteRows on table kind 6. It returns null
    * when the version is too low, the list is null or empty, or anything throws.
    */
   public List queryBooleanList(List<String> packages) {
      if(this.versionCode < minVersionCode) {
         return null;
      } else if(packages != null && packages.size() != 0) {
         try {
            ArrayList re = new ArrayList();

            for(int em = 0; em < packages.size(); ++em) {
               String result = packages.get(em);
               String[] infoStr = result.split(NativeStringDecoder.decodeString(new byte[]{}, 213));
               // Entries that do not split into exactly two parts are skipped without a
               // placeholder, so the result can be shorter than the input and its indexes may not
               // match.
               if(infoStr.length == 2) {
                  String boolAnywayId = infoStr[0];
                  String clientPackageName = infoStr[1];
                  int boolAnyway = 6;
                  boolean clientPackageAction = dataBase.deleteRows(boolAnyway, NativeStringDecoder.decodeString(new byte[]{}, 150), boolAnywayId, clientPackageName);
                  re.add(Boolean.valueOf(clientPackageAction));
               }
            }

            return re;
         } catch (Exception e) {
            // Any exception discards the partial list and yields null.
            LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 179), NativeStringDecoder.decodeString(new byte[]{}, 58));
            return null;
         }
      } else {
         LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 197), Base64XorKt.decodeText(new byte[]{}, 52));
         return null;
      }
   }

   /**
    * Inserts one row per entry, each with its two parts and a shared timestamp, into table kind 6.
    * It returns false when the version is too low, the list is null or empty, an entry is
    * malformed, or anything throws.
    */
   public boolean saveIdentifiers(List<String> packages) {
      if(this.versionCode < minVersionCode) {
         return false;
      } else if(packages != null && packages.size() != 0) {
         try {
            ContentValues[] em = new ContentValues[packages.size()];
            // One timestamp is formatted once and shared by every row in the batch.
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 62));
            String time = dateFormat.format(date);

            for(int rows = 0; rows < packages.size(); ++rows) {
               ContentValues cv = new ContentValues();
               String[] infoStr = packages.get(rows).split(Base64XorKt.decodeText(new byte[]{}, 170));
               // A single malformed entry aborts the whole batch before insertRows, so nothing is
               // written.
               if(infoStr.length != 2) {
                  return false;
               }

               String bookID = infoStr[0];
               String value = infoStr[1];
               cv.put(NativeStringDecoder.decodeString(new byte[]{}, 216), bookID);
               cv.put(NativeStringDecoder.decodeString(new byte[]{}, 66), value);
               cv.put(Base64XorKt.decodeText(new byte[]{}, 12), time);
               em[rows] = cv;
            }

            // The result of insertRows is returned as is.
            return dataBase.insertRows(6, NativeStringDecoder.decodeString(new byte[]{}, 221), em);
         } catch (Exception e) {
            LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 73));
            return false;
         }
      } else {
         LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 155), Base64XorKt.decodeText(new byte[]{}, 94));
         return false;
      }
   }

   // Every 600 seconds stores the collected counters and resets them
   private void schedulePeriodicUpload() {
      // Creates its own one-thread scheduler. The first run is after 600 s, and each following run
      // starts 600 s after the previous one ends.
      Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new Runnable() {
         public void run() {
            int totalPrimaryCalls = IdentifierIdClient.getPrimaryNonNullCount() + IdentifierIdClient.getPrimaryNullCount() + IdentifierIdClient.getAction8NonNullCount() + IdentifierIdClient.getAction9NullCount() + IdentifierIdClient.getSecondaryNonNullCount() + IdentifierIdClient.getSecondaryNullCount() + IdentifierIdClient.getAction9NonNullCount() + IdentifierIdClient.getAction9NullCount() + IdentifierIdClient.getTertiaryNonNullCount() + IdentifierIdClient.getTertiaryNullCount() + IdentifierIdClient.getAction10NonNullCount() + IdentifierIdClient.getAction10NullCount();
            // When the summed counters are zero, no row is written and nothing is reset.
            if(totalPrimaryCalls > 0) {
               // TYPE_SECONDARY is 1, so the array holds exactly one row, placed at index
               // TYPE_PRIMARY (0).
               ContentValues[] cvsArray = new ContentValues[TYPE_SECONDARY];
               ContentValues cv = new ContentValues();
               // Three columns, each packing four counters through formatCounterString.
               cv.put(Base64XorKt.decodeText(new byte[]{}, 0), IdentifierIdClient.this.formatCounterString(IdentifierIdClient.getPrimaryNonNullCount(), IdentifierIdClient.getPrimaryNullCount(), IdentifierIdClient.getAction8NonNullCount(), IdentifierIdClient.getAction8NullCount()));
               cv.put(NativeStringDecoder.decodeString(new byte[]{}, 24), IdentifierIdClient.this.formatCounterString(IdentifierIdClient.getSecondaryNonNullCount(), IdentifierIdClient.getSecondaryNullCount(), IdentifierIdClient.getAction9NonNullCount(), IdentifierIdClient.getAction9NullCount()));
               cv.put(Base64XorKt.decodeText(new byte[]{}, 51), IdentifierIdClient.this.formatCounterString(IdentifierIdClient.getTertiaryNonNullCount(), IdentifierIdClient.getTertiaryNullCount(), IdentifierIdClient.getAction10NonNullCount(), IdentifierIdClient.getAction10NullCount()));
               cvsArray[TYPE_PRIMARY] = cv;
               // Table kind 7 receives the counter row.
               IdentifierIdClient.getDataBase().insertRows(7, Base64XorKt.decodeText(new byte[]{}, 46), cvsArray);
               // The chain zeroes the counters: setTertiaryNullCount(0) returns 0, which feeds the
               // next setter, and so on outward. Together with the next line, all twelve counters
               // end at 0.
               IdentifierIdClient.setPrimaryNonNullCount(IdentifierIdClient.setPrimaryNullCount(IdentifierIdClient.setSecondaryNonNullCount(IdentifierIdClient.setSecondaryNullCount(IdentifierIdClient.setTertiaryNonNullCount(IdentifierIdClient.setTertiaryNullCount(TYPE_PRIMARY))))));
               IdentifierIdClient.setAction8NonNullCount(IdentifierIdClient.setAction8NullCount(IdentifierIdClient.setAction9NonNullCount(IdentifierIdClient.setAction9NullCount(IdentifierIdClient.setAction10NonNullCount(IdentifierIdClient.setAction10NullCount(TYPE_PRIMARY))))));
            }

         }
      }, 600L, 600L, TimeUnit.SECONDS);
   }
}
