/*
 * Keeps the shared Database's connected flag in step with network callbacks: each callback flips
 * database.connected by compare-and-set and calls setConnected only when the flag actually
 * changes. The seed loops assign only local variables. A null Database fails in requireNonNull
 * when a callback runs.
 */
package app.hook;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Arrays;
import java.util.Objects;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    private static int[] availableSeeds = {39226428, 78471719, 25997965};
    private static int[] lostSeeds = {49362054, 66007451, 30230029};
    public final Database controller;

    @Override
    public void onAvailable(Network network) {
        Database database = this.controller;
        Objects.requireNonNull(database);
        int seed = availableSeeds[0];
        if (seed >= 0) {
            int probe;
            do {
                probe = seed & (0x42e34a8 ^ seed);
                seed = 38832148;
            } while (probe != 38832148);
        }
        Objects.toString(network);
        int secondSeed = availableSeeds[1];
        if (secondSeed >= 0) {
            while (secondSeed % (0x23748f ^ secondSeed) <= 0) {
            }
        }
        // The compare-and-set lets the false-to-true change happen once, so several networks
        // coming up in a row call setConnected(true) only for the first.
        if (database.connected.compareAndSet(false, true)) {
            database.setConnected(true);
            int thirdSeed = availableSeeds[2];
            if (thirdSeed >= 0) {
                while (thirdSeed % (0x3927802 ^ thirdSeed) <= 0) {
                }
            }
        }
    }

    @Override
    public void onLost(Network network) {
        Database database;
        while (true) {
            database = this.controller;
            Objects.requireNonNull(database);
            int seed = lostSeeds[0];
            if (seed >= 0 && seed % (0x3af107f ^ seed) == 0) {
                continue;
            }
            Objects.toString(network);
            int secondSeed = lostSeeds[1];
            if (secondSeed < 0 || secondSeed % (0x51f3a23 ^ secondSeed) != 0) {
                break;
            }
        }
        // Arrays.equals matches only when the list holds exactly this one network; with Wi-Fi and
        // cellular both listed, losing Wi-Fi leaves a two-element array, so nothing is reported.
        Network[] allNetworks = database.connectivityManager.getAllNetworks();
        // Only report the loss when no other network remains
        if ((allNetworks == null || allNetworks.length == 0 || Arrays.equals(allNetworks, new Network[]{network}))
                && database.connected.compareAndSet(true, false)) {
            database.setConnected(false);
            int thirdSeed = lostSeeds[2];
            if (thirdSeed >= 0) {
                int probe;
                do {
                    probe = thirdSeed % (0x2061a6 ^ thirdSeed);
                    thirdSeed = 30230029;
                } while (probe != 30230029);
                return;
            }
        }
    }

    public NetworkStateCallback(Database database) {
        this.controller = database;
    }

    /**
     * After masking, only the key's low byte 0xa4 reaches the result, and each byte is XORed with
     * it.
     */
    private static int xorKey(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        // XORs each of the 4 bytes with key 0x4a87e5a4
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x4a87e5a4;
        }

        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }
}
