package app.hook;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.TextView;

import java.util.List;

/**
 * Starts one UpdateTask per entry of paths, strictly one after another, reporting progress to a
 * TextView and a summary once all are done.
 */
public final class FileCopyTask extends Lambda implements BiConverter {
    private static int[] applyGuards = {72686620, 30558932};
    private static int[] copyGuards = {11432720, 38827281, 86964260, 9662000, 41218466, 67440790, 81849323, 88640831, 70097974,
            54866110, 61959003, 81253786, 49558271, 74000280};
    private static short[] encodedChars = {-1066, 14934, -6987, 9667, -3790, -16021, 21938, 10065, -2758, -21884, -21858, -21811,
            -21798, -21795, -21793, -21812, -21798, -21871, -21798, -21807, -21815, -21808, -21806, -21807, -21793,
            -21798, -4587, 12131, -1134, -13365, -24526, -15858, -3455, -4440, 20100, -5959, 15533, -20269, -20329,
            -20339, -20326, -17119, -17110, -17102, -17109, -17136, -17097, -17111, -24095, -24077, -24092, -24073,
            -24126, -24077, -24090, -24070, -22167, -22149, -22199, -22208, -22163, -22195, -22199, -22167, -22174,
            -22206, -22145, -22147, -22165, -22149, -22249, -22249, -26156, -26170, -26124, -26204, -26155, -26144,
            -26162, -26154, 4901, 4920, 4897, 4871, 4920, 4916, 4902, 5717, 5720, 5713, 5702, 5696, 5744, 5725, 5717,
            5720, 5723, 5715, 2224, 2267, 2288, 2280, 2289, 2291, 2288, 2302, 2299, 2224};
    public final List<String> paths;

    // Handles the path at index on a worker thread; the completion callback advances the index and calls back in.
    // Once every path is done, a summary is recorded and the dialog is handed to ActionRunner.
    public static final void copyFiles(Ref.IntRef index, List<String> list, Ref.IntRef failCount, String destDir, AlertDialog dialog, TextView textView) {
        // Reached once per path; the loop repeats only through continue, which retries the same
        // index.
        while (true) {
            // An empty list lands here at once, with no failures counted.
            if (index.element >= list.size()) {
                LinkHandler instance;
                String message;
                // No failures gives a fixed message; otherwise the message carries both counts,
                // e.g. 5 paths with 2 failures gives 3 then 2.
                if (failCount.element <= 0) {
                    instance = LinkHandler.INSTANCE;
                    message = decodeString(0, 26, -21826);
                } else {
                    instance = LinkHandler.INSTANCE;
                    StringBuilder text = new StringBuilder().append(decodeString(26, 33, -24546));
                    int temp = copyGuards[0];
                    if (temp >= 0) {
                        while (temp % (0x5efe540 ^ temp) <= 0) {
                        }
                    }

                    // Successes are derived as list size minus failures.
                    StringBuilder text1 = text.append(list.size() - failCount.element);
                    int temp7 = copyGuards[1];
                    if (temp7 >= 0) {
                        while (true) {
                            if ((temp7 & (0x5cb58f0 ^ temp7)) <= 0) {
                            } else {
                                break;
                            }
                        }
                    }

                    StringBuilder text2 = text1.append(decodeString(33, 37, -20088));
                    int temp8 = copyGuards[2];
                    if (temp8 >= 0 && temp8 % (0x2ed7df3 ^ temp8) == 0) {
                        // continue leaves index unchanged, so the summary is rebuilt from the
                        // start.
                        continue;
                    }

                    StringBuilder text3 = text2.append(failCount.element);
                    int temp9 = copyGuards[3];
                    if (temp9 >= 0) {
                        temp9 = temp9 % (0x5821aa7 ^ temp9);
                    }

                    StringBuilder text4 = text3.append('\u5f20');
                    int temp10 = copyGuards[4];
                    if (temp10 >= 0) {
                        temp10 = temp10 & (0x26358fa ^ temp10);
                    }

                    message = text4.toString();
                }

                instance.show(message, 0);
                int temp11 = copyGuards[5];
                if (temp11 >= 0) {
                    temp11 = temp11 & (0x36ed58c ^ temp11);
                }

                // The dialog goes to ActionRunner on the main handler only after the summary is
                // recorded.
                FlutterBoostHook.handler.post(new ActionRunner(dialog, 1));
                int i2 = copyGuards[6];
                if (i2 >= 0 && (i2 % (0x801f3e ^ i2)) == 0) {
                    // continue here records the summary and posts ActionRunner a second time.
                    continue;
                }
                return;
            }

            // index is shared with the callbacks, which advance it; this method only reads it.
            String source = list.get(index.element);
            // Target is destDir, then the current time in milliseconds, then a fixed suffix; each
            // retry through continue takes a new timestamp.
            StringBuilder value = TextBuilders.startBuilder(destDir).append(System.currentTimeMillis());
            int temp = copyGuards[7];
            if (temp >= 0) {
                int remainder;
                do {
                    remainder = temp % (0x4ae25dd ^ temp);
                    temp = 24853371;
                } while (remainder <= 0);
            }

            StringBuilder value1 = value.append(decodeString(37, 41, -20227));
            int temp1 = copyGuards[8];
            if (temp1 >= 0 && (temp1 & (0x33d9884 ^ temp1)) == 0) {
                continue;
            }

            String target = value1.toString();
            // Both callbacks share index, list and failCount with this call, so progress and
            // results refer to the same run.
            ProgressCallback progressCallback = new ProgressCallback(index, textView, list);
            CompletionCallback completionCallback = new CompletionCallback(index, list, failCount, destDir, dialog, textView, target);
            // A null entry in the list fails here, before any thread starts.
            Preconditions.checkNotNull(source, decodeString(41, 48, -17083));
            int temp2 = copyGuards[9];
            if (temp2 >= 0 && (temp2 & (0x4e58f03 ^ temp2)) == 0) {
                continue;
            }

            Preconditions.checkNotNull(target, decodeString(48, 56, -24174));
            int temp3 = copyGuards[10];
            if (temp3 >= 0 && (temp3 & (0x59c3a15 ^ temp3)) == 0) {
                continue;
            }

            StringDecoder.decode(decodeString(56, 72, -22230));
            int temp4 = copyGuards[11];
            if (temp4 >= 0 && temp4 % (0x5a03155 ^ temp4) == 0) {
                continue;
            }

            StringDecoder.decode(decodeString(72, 80, -26217));
            int temp5 = copyGuards[12];
            if (temp5 >= 0) {
                temp5 = temp5 % (0x3e9884a ^ temp5);
            }

            // The work runs on a new thread and this call returns at once; the next path starts
            // only when CompletionCallback.convert runs.
            new Thread(new UpdateTask(source, target, progressCallback, completionCallback)).start();
            int temp6 = copyGuards[13];
            if (temp6 >= 0) {
                temp6 = temp6 & (0x1574325 ^ temp6);
            }
            return;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        TextView textView;
        AlertDialog dialog;
        while (true) {
            textView = (TextView) first;
            dialog = (AlertDialog) second;
            Preconditions.checkNotNull(textView, decodeString(80, 87, 4945));
            int temp = applyGuards[0];
            if (temp >= 0 && (temp % (0x1964bd9 ^ temp)) == 0) {
                continue;
            }

            Preconditions.checkNotNull(dialog, decodeString(87, 98, 5684));
            int temp1 = applyGuards[1];
            if (temp1 < 0 || (temp1 % (0x158119c ^ temp1)) != 0) {
                break;
            }
        }

        // destDir is the absolute path of the external storage root joined with the downloads
        // folder.
        String destDir = Preconditions.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), decodeString(98, 108, 2207));
        // New counters on each call, so every execute drives its own run over paths.
        Ref.IntRef index = new Ref.IntRef();
        Ref.IntRef failCount = new Ref.IntRef();
        copyFiles(index, this.paths, failCount, destDir, dialog, textView);
        return Placeholder.INSTANCE;
    }

    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    public FileCopyTask(List<String> paths) {
        // Passes 2, the number of arguments execute takes.
        super(2);
        this.paths = paths;
    }

    /**
     * XORs each byte with 0xc8 and keeps byte order.
     */
    private static int xorInt(int input) {
        int[] bytes = {
                input & 0xFF,
                (input >> 8) & 0xFF,
                (input >> 16) & 0xFF,
                (input >> 24) & 0xFF
        };

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xf187bdc8;
        }

        return ((bytes[2] & 0xFF) << 16) |
                (bytes[0] & 0xFF) |
                (bytes[1] & 0xFF) << 8 |
                (bytes[3] & 0xFF) << 24;
    }

    /**
     * Receives null when a path succeeded, or the Exception that ended it.
     */
    public static final class CompletionCallback extends Lambda implements Converter {
        private static int[] guards = {56933583, 25766483, 47020113, 51644434};
        private static short[] encodedChars = {-3725, 12293, -6924, -11091, 16482, -23715, -23730, -23694, -23794, -23715,
                -23692, -23710, -23709, -23725, -23714, -23698, -23697, -23721, -23730, -23690, -23689, -23703,
                -23701, -23801, -23801};
        public final Ref.IntRef index;
        public final List<String> paths;
        public final Ref.IntRef failCount;
        public final String destDir;
        public final AlertDialog dialog;
        public final TextView view;
        public final String targetPath;

        public CompletionCallback(Ref.IntRef index, List<String> paths, Ref.IntRef failCount, String destDir, AlertDialog dialog, TextView view, String targetPath) {
            // Passes 1, the number of arguments convert takes.
            super(1);
            this.index = index;
            this.paths = paths;
            this.failCount = failCount;
            this.destDir = destDir;
            this.dialog = dialog;
            this.view = view;
            this.targetPath = targetPath;
        }

        private static String decodeString(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) (encodedChars[start + i] ^ key);
            }
            return new String(chars);
        }

        private static int xorInt(int input) {
            int[] bytes = {
                    input & 0xFF,
                    (input >> 8) & 0xFF,
                    (input >> 16) & 0xFF,
                    (input >> 24) & 0xFF
            };

            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x12b1f70f;
            }

            return ((bytes[2] & 0xFF) << 16) |
                    (bytes[0] & 0xFF) |
                    ((bytes[1] & 0xFF) << 8) |
                    ((bytes[3] & 0xFF) << 24);
        }

        @Override
        public Object convert(Object result) {
            // A non-null result that is not an Exception throws ClassCastException.
            Exception e2 = (Exception) result;

            if (e2 == null) {
                Logger instance2 = Logger.INSTANCE;
                Preconditions.concat(decodeString(0, 5, -16520), index.element);
                int temp = guards[0];
                if (temp >= 0) {
                    temp = temp % (0x1baae63 ^ temp);
                }

                // On success targetPath goes to ActionRunner on the main handler.
                FlutterBoostHook.handler.post(new ActionRunner(targetPath, 2));
                int temp1 = guards[1];
                if (temp1 >= 0) {
                    int masked;
                    do {
                        masked = temp1 & (0x23484bd ^ temp1);
                        temp1 = 25766466;
                    } while (masked != 25766466);
                }
            } else {
                Logger instance = Logger.INSTANCE;
                StringDecoder.decode(decodeString(5, 25, -23750));
                int tempA = guards[2];
                if (tempA >= 0) {
                    tempA = (tempA % (0x3b89109 ^ tempA));
                }

                int failedIndex = index.element;
                e2.getMessage();
                int tempB = guards[3];
                if (tempB >= 0) {
                    do {
                    } while ((tempB % (0x391bc25 ^ tempB)) <= 0);
                }

                // Only failures are counted; the summary derives successes from this.
                failCount.element++;
            }

            // Advances and moves on whether the path succeeded or failed, so one failure never
            // stops the rest.
            Ref.IntRef i = index;
            i.element++;
            FileCopyTask.copyFiles(i, paths, failCount, destDir, dialog, view);
            return Placeholder.INSTANCE;
        }
    }

    /**
     * Turns (done, total) progress reports into a whole percentage shown on the main thread.
     */
    public static final class ProgressCallback extends Lambda implements BiConverter {
        private static int[] guards = {99899978};
        public final Ref.IntRef index;
        public final TextView view;
        public final List<String> paths;

        public ProgressCallback(Ref.IntRef index, TextView view, List<String> paths) {
            super(2);
            this.index = index;
            this.view = view;
            this.paths = paths;
        }

        @Override
        public Object apply(Object done, Object total) {
            // Float division truncated toward zero: done 512 of total 2048 gives 25. total 0 gives
            // Integer.MAX_VALUE, or 0 when done is also 0.
            int downloaded = (int) (((Number) done).intValue() * 1.0f / ((Number) total).intValue() * 100);
            // Posts one task per progress report, on every call.
            FlutterBoostHook.handler.post(new PageLabelTask(index, downloaded, view, paths));

            int tmp = guards[0];
            if (tmp >= 0) {
                int masked;
                do {
                    // After one pass tmp stays 94378498, so later passes repeat the same masked
                    // value.
                    masked = tmp & (0x5f455c ^ tmp);
                    tmp = 94378498;
                } while (masked != 94378498);
            }

            return Placeholder.INSTANCE;
        }

        private static int xorInt(int input) {
            int[] bytes = {
                    input & 0xFF,
                    (input >> 8) & 0xFF,
                    (input >> 16) & 0xFF,
                    (input >> 24) & 0xFF
            };

            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x4419226f;
            }

            return ((bytes[1] & 0xFF) << 8) |
                    ((bytes[0] & 0xFF) |
                            ((bytes[2] & 0xFF) << 16) |
                            ((bytes[3] & 0xFF) << 24));
        }
    }
}
