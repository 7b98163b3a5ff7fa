/*
 * Runs one-time setup from an AppInitConfig. It first copies context-derived values into static
 * holders, and sets the ActivityResolver application and Prefs only if they are still unset. It
 * then builds a database-backed request factory and a Registry with two buckets, creates the
 * TaskManager, and stores both back in config. The manager's initialized flag is brought in line
 * with config.isInstanceEnabled(), and listeners hear of the result only when that flag changes.
 * Afterwards a named task is scheduled and a Session is registered as a listener, and the enabled
 * flag decides between closing the database and installing CrashHandler.
 */
package app.hook;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.UUID;

/**
 * Initialises global state from config, builds the registry and TaskManager, switches the
 * manager's state to match enabled, then schedules work, registers a session and may install a
 * crash handler.
 */
public class AppInitTask implements Runnable {
    private static int[] checksums = { 35087010, 47796172, 96836845, 42737702, 39567450, 6089468, 99439862 };
    public final AppInitConfig config;
    public final boolean initial;
    private static short[] encoded = { -19571, -19524, -19524, -19569, -19543,
            -19550, -19528, -19543, -19522, -17912, -17905, -17894, -17911, -17905,
            -17880, -17890, -17911, -17907, -17902, -17896, -17890, -22338, -22360,
            -22354, -22359, -22350, -22352, -22387, -22353, -22350, -22355, -22344,
            -22353, -22359, -22348, -22344, -22354, -19590, -19601, -19598, -19608,
            -19603, -19646, -19586, -19598, -19601, -19592, };
    // Decodes an XOR-masked string from the encoded table.
    private static String decode(int paramInt, int decodeLen, int key) {
        // decodeLen is an exclusive end index: decode(9, 21, ...) yields 12 chars from indices 9
        // to 20, and decode(37, 47, ...) yields 10.
        char[] carr = new char[decodeLen - paramInt];
        for (int i = 0; i < decodeLen - paramInt; i++) {
            carr[i] = (char)(encoded[paramInt + i] ^ key);
        }
        return new String(carr);
    }

    private static int unmaskInt(int val) {
        int[] checksum = new int[4];
        checksum[3] = (val >> 24) & 0xFF;
        checksum[2] = (val >> 16) & 0xFF;
        checksum[1] = (val >> 8) & 0xFF;
        checksum[0] = val & 0xFF;
        for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0xc054d120;
        return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
    }
    @Override
    public void run() {
        // These are declared outside the loop because the scheduling, session and crash-handler
        // steps after it read them. The loop is left by the break after the state check or by the
        // break after notifying listeners.
        AppInitConfig config;
        boolean enabled;
        RetryingRequestFactory httpClient;

        restart:
        while (true) {

            config = this.config;
            boolean initial = this.initial;
            Context     context = config.context;
            if (context != null) {
                try {
                    // Any exception from getFilesDir is swallowed, which leaves AppUtils.filesDir
                    // at its previous value.
                    AppUtils.filesDir = context.getFilesDir().getAbsolutePath();
                } catch (Exception  ignore)  {  }
            }

            if  (context  !=  null  &&  context.getApplicationInfo()  !=  null)  {
                // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so the flag is true only for
                // debuggable builds; with no application info the previous value stays.
                AppUtils.debuggable  =  (context.getApplicationInfo().flags  &  2)  >  0;
            }
            Application application = config.context;
            synchronized (ActivityResolver.class) {
                // This is set only once: a later run with another Application leaves the first one
                // in place, and the class lock keeps two concurrent runs from both assigning it.
                if (ActivityResolver.application == null) {
                    ActivityResolver.application = application;
                }
            }
            Context prefsContext = config.context;
            synchronized (Prefs.class) {
                if (Prefs.context == null) {
                    Prefs.context = prefsContext;
                    // Mode 0 is MODE_PRIVATE. The earlier null guards do not cover this line, so a
                    // null config.context fails here while Prefs is still unset.
                    Prefs.preferences = prefsContext.getSharedPreferences(decode(0, 9, -19508), 0);
                }
            }
            ConfigSetup.getInstance();
            {  int  check  =  checksums[0];  if  (check  >=  0)  {  int  masked  =  check  &  (0x47faa39  ^  check);  }
            }  enabled = config.isInstanceEnabled();

            Application appContext  =  config.context;

            Class[] arr = ReflectionTypes.types;
            // The request factory wraps a DatabaseSource built from these options and the
            // context's Database.
            Options options = new Options(true);
            Database database = Database.get(appContext);
            DatabaseSource source = new DatabaseSource(options, database);
            httpClient = new RetryingRequestFactory(source);
            // The new Registry is stored in config, and both buckets are added before TaskManager
            // is constructed with it.
            Registry repository = config.registry = new Registry(1);
            String key = decode(9, 21, -17797);
            Bucket value = new Bucket(4);
            repository.buckets.put(key, value);
            Registry repository1 = config.registry;
            key = decode(21, 37, -22307);
            value = new Bucket(3);
            repository1.buckets.put(key, value);
            TaskManager manager = new TaskManager(config.context, config.processName,
                    config.registry, httpClient, config.handler);
            config.taskManager = manager;
            if (initial) {
                // An initial run uses the configured timeout; any other run uses the fixed
                // 0xA00000, which is 10,485,760.
                manager.setTimeout(config.timeout);
                {  int  check  =  checksums[1];  if  (check  >=  0)  {
                    int  rem;
                    do {
                        rem = check % (0x3da4e3b ^ check);
                        check = 13847518;
                    } while (rem <= 0);
                }
                }
            } else {
                manager.setTimeout(0xA00000L);
                {  int  check  =  checksums[2];  if  (check  >=  0)  {  while  ((check  &  (0x5297a01  ^  check))  <=  0)  {  }  }
                }
            }
            TaskManager taskManager = (TaskManager) config.taskManager;
            // When the manager already matches enabled, the transition and the listener
            // notifications are both skipped.
            if (taskManager.initialized == enabled) {
                break;
            }

            // Enabling marks the manager initialized but not running and bumps generation. It then
            // starts each startable before running each stored task, so sources are started before
            // any task runs.
            if (enabled) {
                taskManager.initialized = true;
                taskManager.running = false;
                taskManager.generation++;

                for (Iterator startable = taskManager.startables.iterator(); startable.hasNext(); ) {
                    ((Source) startable.next()).start();
                }
                for (Iterator task = taskManager.tasks.values().iterator(); task.hasNext(); ) {
                    taskManager.runTask((TaskManager.Task) task.next());
                    {  int  check  =  checksums[3];  if  (check  >=  0  &&  (check  %  (0x4d4ca19  ^  check))  ==  0)  {  continue restart;  }
                    }
                }
            } else {
                // Disabling clears initialized and then calls fail(true, ...) with a fresh
                // ErrorInfo.
                taskManager.initialized = false;
                taskManager.fail(true, new ErrorInfo());
                {  int  check  =  checksums[4];  if  (check  >=  0  &&  (check  %  (0x555ee3c  ^  check))  ==  0)  {  continue;  }
                }
            }

            // Listeners are notified only after a state change, and they receive enabled.
            for (Iterator listener = taskManager.listeners.iterator(); listener.hasNext(); ) {
                ((ClientConfig.Listener) listener.next()).onComplete(enabled);
            }
            break;
        }
        ClientConfig clientConfig = config.taskManager;
        // Scheduling happens on every run, whether or not the manager changed state and whether or
        // not it is enabled.
        String key = decode(37, 47, -19683);
        ((TaskManager) clientConfig).schedule(key, 50, 3000L, 3, null, null);
        ClientConfig clientConfig1 = config.taskManager;
        Registry repository = config.registry;
        UUID randomUuid = CollectionArrays.installId();
        // The Session is added to listeners only after the notification loop, so it does not
        // receive this run's onComplete.
        Session session = new Session(clientConfig1, repository, httpClient, randomUuid);
        ((TaskManager) config.taskManager).listeners.add(session);
        if (!enabled) {

            // When disabled, the context's Database is closed after the session has been set up.
            Database.get(config.context).close();
            {  int  check  =  checksums[5];  if  (check  >=  0)  {  while  ((check  %  (0x18ab6f3  ^  check))  <=  0)  {  }  }
            }
        }
        Handler handler = config.handler;
        ClientConfig clientConfig2 = config.taskManager;
        CrashHandler crashHandler = new CrashHandler(handler, clientConfig2);
        if (enabled) {

            // The previous default handler is saved before replacement. The crash handler is
            // installed only when enabled.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            {  int  check  =  checksums[6];  if  (check  >=  0)  {  while  ((check  &  (0x14d0a50  ^  check))  <=  0)  {  }  }
            }
        }
    }

    /**
     * initial decides which timeout run applies to the new TaskManager.
     */
    public AppInitTask(AppInitConfig config, boolean initial) {
        this.config = config;
        this.initial = initial;
    }
}
