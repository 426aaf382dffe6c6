/*
 * Stores app values in an encrypted SQLite table named "cache", one row per string key, and reads
 * them back as typed objects. Writing turns the value into JSON with Gson, wraps that JSON string
 * in Java serialization and inserts the bytes with a timestamp. Reading reverses both steps into
 * the requested Type; a missing row, a null blob or a stored "null" yields newInstanceOf(type),
 * which gives an empty instance or null. The typed getters and setters wrap fixed keys, and some
 * keys carry the current username as a prefix so each user gets separate entries. Both paths take
 * the database from the SessionInformation singleton's helper, and the EventStream helpers run the
 * same work off the caller thread.
 */
package com.obledor.android.core.model.database;

import com.google.gson.Gson;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;

import app.network.api.EncryptedDatabaseHelper;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.utils.JSONUtils;
import com.obledor.android.core.utils.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import net.sqlcipher.database.SQLiteDatabase;

import reactive.EventStream;
import schedulers.WorkerSchedulers;

public class DataCacheData {
    // Enables the reflective fallback instance returned by newInstanceOf
    public static boolean reflectionAllowed;

    /**
     * Matches the ISO code case-insensitively, so "en-us" finds a stored "en-US". If nothing
     * matches, or anything throws, it returns the entry flagged as default, which is null when the
     * list is empty.
     */
    public static CultureSettings getCultureSettings(String bcp47TagToCompare) {
        try {
            ArrayList<CultureSettings> list = getCultureSettingsList();
            if (list == null) {
                return null;
            } else {
                for (CultureSettings cultureSettings : list) {
                    // A null ISO code throws here, and the catch turns that into the default
                    // culture.
                    if (cultureSettings.getiSOCode().equalsIgnoreCase(bcp47TagToCompare)) {
                        return cultureSettings;
                    }
                }
                return getDefaultCultureSettings();
            }
        } catch (Exception e) {
            return getDefaultCultureSettings();
        }
    }

    /**
     * A null argument is stored as an empty list, so later reads get [] rather than the JSON
     * "null" case.
     */
    public static Boolean saveLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
        if (loyaltyCardCategoriesList == null) {
            loyaltyCardCategoriesList = new ArrayList<>();
        }

        // This key is per user and must match the one built in getLoyaltyCardCategories.
        String dataCacheType = CustomLogin.getUsername() + "_loyaltyCardCategoriesList";

        return DataCacheData.storeObject(dataCacheType, loyaltyCardCategoriesList);
    }

    /**
     * Builds an empty instance of the given type through its first non-varargs constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOf(Type type) {
        // Gives null unless reflection is enabled, or when no constructor can be called without
        // arguments.
        if (reflectionAllowed) {
            try {
                String className;
                // Both branches reduce a parameterized type to its raw class name, so
                // ArrayList<CultureSettings> becomes "java.util.ArrayList". The older path strips
                // the "class " prefix that Class.toString adds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && type instanceof ParameterizedType) {
                    className = ((ParameterizedType) type).getRawType().getTypeName();
                } else if (type instanceof ParameterizedType) {
                    className = ((ParameterizedType) type).getRawType().toString().replace("class ", "");
                } else {
                    className = ((Class<?>) type).getName();
                }
                Constructor[] arr = Class.forName(className).getDeclaredConstructors();

                // Only the first non-varargs constructor in declared order is tried, and it is
                // called with no arguments. If that one takes parameters, newInstance throws
                // IllegalArgumentException, the catch returns null, and no later constructor is
                // tried.
                for (Constructor constructor : arr) {
                    if (!constructor.isVarArgs()) {
                        // Access is opened so private constructors can be invoked, then reset
                        // afterwards.
                        constructor.setAccessible(true);
                        T object = (T) constructor.newInstance();
                        constructor.setAccessible(false);
                        return object;
                    }
                }
            } catch (IllegalAccessException | IllegalArgumentException | InstantiationException | InvocationTargetException | ClassNotFoundException ignored) {

            }
        }
        return null;
    }

    /**
     * @param object serialized object
     * @return deserialized object
     */
    @Deprecated
    public static Object deserializeObject(byte[] object) {
        // Reads one Java-serialized object and returns null on I/O or class-lookup failure. Both
        // streams are closed whatever the outcome, and close errors are only logged.
        ByteArrayInputStream bais = new ByteArrayInputStream(object);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bais);
            return in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            return null;
        } finally {
            try {
                bais.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
        }
    }

    /**
     * Returns null on any exception, including a failed cast of the read value.
     */
    public static HashMap<CredentialType, BiometricSettingsItem> getBiometricSettingsMap() {
        try {
            return (HashMap<CredentialType, BiometricSettingsItem>) DataCacheData.getObjectFromKey("dataCacheBiometricSettingsItemMap", new TypeToken<HashMap<CredentialType, BiometricSettingsItem>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Defers the read, so the caller chooses the thread that performs the disk I/O.
     */
    public static Callable<Object> getObjectCallable(String key, Type type) {
        return () -> getObjectFromKey(key, type);
    }

    public static EventStream<Boolean> storeObjectAsync(String key, Object object) {
        // Emits false instead of an error when the store throws, and subscribes on the background
        // scheduler.
        return singleFromCallable(new StoreObjectCallable(key, object), false)
                .subscribeOn(WorkerSchedulers.background());
    }

    public static <T> EventStream<T> singleFromCallable(Callable<T> callable) {
        // The public overload emits null when the callable throws.
        return singleFromCallable(callable, null);
    }

    private static <T> EventStream<T> singleFromCallable(Callable<T> callable, T valueOnError) {
        // If the callable throws, the error is logged and valueOnError is emitted in place of the
        // result, so the subscriber still gets an answer.
        return EventStream.create(subscriber -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                LogUtils.e("DataCacheData", "Error reading from the database", e);
                value = valueOnError;
            }
            // Exactly one value is emitted, followed by completion.
            subscriber.onNext(value);
            subscriber.onComplete();
        });
    }

    /**
     * A null map is saved as an empty map.
     */
    public static void setBiometricSettingsMap(HashMap biometricSettingsItemHashMap) {
        if (biometricSettingsItemHashMap == null) {
            DataCacheData.storeObject("dataCacheBiometricSettingsItemMap", new HashMap<>());
        } else {
            DataCacheData.storeObject("dataCacheBiometricSettingsItemMap", biometricSettingsItemHashMap);
        }
    }

    /**
     * Has three outcomes: the stored list; an empty list when the read yields null (a missing key
     * with reflection off); or null when anything throws.
     */
    public static ArrayList<CultureSettings> getCultureSettingsList() {
        try {
            ArrayList<CultureSettings> list = (ArrayList<CultureSettings>) getObjectFromKey("CultureSettings", new TypeToken<ArrayList<CultureSettings>>() {
            }.getType());
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first entry whose default flag is true, or null when none is flagged or the list
     * is null.
     */
    public static CultureSettings getDefaultCultureSettings() {
        try {
            ArrayList<CultureSettings> list = getCultureSettingsList();
            if (list == null) {
                return null;
            }
            for (CultureSettings cultureSettings : list) {
                if (cultureSettings.get_default()) {
                    return cultureSettings;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Boolean clearAccountDashboardVisibility() {
        // Overwrites the whole map, so every account loses its stored visibility flag.
        return DataCacheData.storeObject("AccountsDashboardVisibility", new HashMap<>());
    }

    /**
     * Same three outcomes as getCultureSettingsList: a stored map, an empty map in place of null,
     * or null on exception.
     */
    public static HashMap<String, CurrencySpec> getCurrencySettings() {
        try {
            HashMap<String, CurrencySpec> map = (HashMap<String, CurrencySpec>) getObjectFromKey("CurrencySettings", new TypeToken<HashMap<String, CurrencySpec>>() {
            }.getType());
            if (map == null) {
                return new HashMap<>();
            } else {
                return map;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike getLoyaltyCards, a null read is returned as null here rather than as an empty list.
     */
    public static ArrayList<LoyaltyCardCategory> getLoyaltyCardCategories() {
        try {
            return (ArrayList<LoyaltyCardCategory>) getObjectFromKey(CustomLogin.getUsername() + "_loyaltyCardCategoriesList", new TypeToken<ArrayList<LoyaltyCardCategory>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList<LoyaltyCard> getLoyaltyCards() {
        try {
            ArrayList<LoyaltyCard> list = (ArrayList<LoyaltyCard>) getObjectFromKey(CustomLogin.getUsername() + "_loyaltyCardsList", new TypeToken<ArrayList<LoyaltyCard>>() {
            }.getType());
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList<PhoneContact> getRecentPhoneContacts() {
        try {
            ArrayList<PhoneContact> list = (ArrayList<PhoneContact>) getObjectFromKey(CustomLogin.getUsername() + "_recentPhoneContactsList", new TypeToken<ArrayList<PhoneContact>>() {
            }.getType());

            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null: both a null read and an exception give an empty map.
     * setAccountDashboardVisibility relies on this when it calls put without a check.
     */
    public static HashMap<String, Boolean> getAccountDashboardVisibility() {
        try {
            HashMap<String, Boolean> hashMap = (HashMap<String, Boolean>) getObjectFromKey("AccountsDashboardVisibility", new TypeToken<HashMap<String, Boolean>>() {
            }.getType());

            if (hashMap == null) {
                return new HashMap<>();
            } else {
                return hashMap;
            }
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Will get an object.
     * Disk IO on the main thread will block the main thread!
     *
     * @param key dataCacheType
     * @return the value found in the database
     */
    @Deprecated
    public static Object getObjectFromKey(String key) {
        // With Object.class, Gson yields generic maps, lists and primitives instead of domain
        // objects.
        return getObjectFromKey(key, Object.class);
    }

    /**
     * Will get an object.
     * Disk IO on the main thread will block the main thread!
     *
     * @param key dataCacheType
     * @return the value found in the database
     */
    public static <T> T getObjectFromKey(String key, Type type) {
        final SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafely();
        // The key is passed as a bound argument and only the "object" column is fetched.
        final Cursor result = db.query("cache", new String[]{"object"}, "key = ?", new String[]{String.valueOf(key)}, null, null, null);

        // Both a missing row and a null blob give the empty-instance fallback and close the cursor
        // first.
        if (!result.moveToFirst()) {
            result.close();
            return newInstanceOf(type);
        }

        if (result.getBlob(0) == null) {
            result.close();
            return newInstanceOf(type);
        }

        final byte[] object = result.getBlob(0);
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(object);
        String json = null;
        ObjectInputStream objectInputStream = null;

        try {
            objectInputStream = new ObjectInputStream(inputStream);
            // storeObject writes a Java-serialized String holding JSON. If this read fails, json
            // stays null and the fallback below is used.
            json = String.valueOf(objectInputStream.readObject());
        } catch (IOException | ClassNotFoundException ex) {

        } finally {
            try {
                inputStream.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
            try {
                if (objectInputStream != null)
                    objectInputStream.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
        }

        Gson gson;

        // Storing null through storeObject writes Gson's "null" text, so that case is treated like
        // a missing row.
        if (json == null || json.equals("null")) {
            result.close();
            return newInstanceOf(type);
        }

        gson = JSONUtils.gsonConstructor();

        try {
            // If Gson rejects the text, the blob is read as a plain Java-serialized object. A
            // String result gives the empty instance. Any other object is stored again in JSON
            // form, so the next read takes the Gson path, and is returned with an unchecked cast.
            // The catch reads the cursor before the finally closes it.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Object obj = deserializeObject(result.getBlob(0));
            if (obj instanceof String) {
                return newInstanceOf(type);
            }

            DataCacheData.storeObject(key, obj);

            return (T) obj;
        } finally {
            result.close();
        }
    }

    public static HashMap<String, String> getServiceCustomEndpoints() {
        try {
            return (HashMap<String, String>) DataCacheData.getObjectFromKey("serviceCustomEndpointsHashMap", new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static Boolean setAccountDashboardVisibility(String accountNumber, Boolean visibility) {
        // This is a read-modify-write of the whole map, so concurrent callers can overwrite each
        // other's entries.
        HashMap<String, Boolean> accountVisibilityMap = getAccountDashboardVisibility();
        accountVisibilityMap.put(accountNumber, visibility);

        return DataCacheData.storeObject("AccountsDashboardVisibility", accountVisibilityMap);
    }

    /**
     * Stores the value in a serialized form under the given key, replacing any previous entry.
     * Runs on the caller thread; disk IO occurs.
     *
     * @param key dataCacheType
     * @param object value to store
     * @return true once the insert has been issued
     */
    public static boolean storeObject(String key, Object object) {
        // Writes go through dbh.database directly, while reads use getDatabaseSafely.
        final EncryptedDatabaseHelper dbh = SessionInformation.getSingleton().getDatabaseHelper();
        // wait until no other thread holds the database lock
        while (dbh.database.isDbLockedByOtherThreads()) {}

        final SQLiteDatabase db = dbh.database;
        final ContentValues values = new ContentValues();

        values.put("key", key);

        // A null object becomes the text "null", which getObjectFromKey maps back to
        // newInstanceOf.
        String json = JSONUtils.gsonConstructor().toJson(object);

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] objectBytes = null;
        ObjectOutput out = null;

        try {
            out = new ObjectOutputStream(outputStream);
            // The JSON is wrapped in Java serialization so that the ObjectInputStream read in
            // getObjectFromKey gets back a String.
            out.writeObject(json);
            objectBytes = outputStream.toByteArray();
        } catch (IOException ex) {
            // On failure a null blob is stored, and reads turn that into the empty-instance
            // fallback.
            objectBytes = null;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
            try {
                outputStream.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
        }

        values.put("object", objectBytes);

        // Epoch milliseconds at the moment of writing.
        values.put("timestamp", System.currentTimeMillis());

        // A row that conflicts on a constraint is replaced. The call's return value is not
        // checked, so true comes back once it returns.
        db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

}
