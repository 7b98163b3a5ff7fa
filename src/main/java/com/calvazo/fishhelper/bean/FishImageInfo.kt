/*
 * Holds six nullable text attributes of an image or video entry and turns them into and out of
 * text. fromJson pulls each attribute from a JSONObject under a key that decryptKey rebuilds from
 * keyCipherShorts. toString interleaves the attributes with literal pieces that decryptString
 * rebuilds from cipherShorts. Both rebuild steps XOR stored code units with a key chosen per
 * slice, so every index pair and its key must stay matched to its table. The check tables only
 * feed the branches and loops around these steps and add nothing to any result.
 */
package com.calvazo.fishhelper.bean

import org.json.JSONObject

/**
 * Every property is nullable, and toString passes each one to StringBuilder.append, which writes a
 * null one as the text null.
 */
data class FishImageInfo(
    val major: String?,
    val videoId: String?,
    val widthSize: String?,
    val heightSize: String?,
    val type: String?,
    val url: String?
) {

    companion object {

        /**
         * Code units for the literal text of toString, read as consecutive slices from index 0 up
         * to 68, each slice with its own XOR key.
         */
        private val cipherShorts = shortArrayOf(
            23491, 23532, 23542, 23533, 23500, 23528, 23524, 23522, 23520, 23500, 23531, 23523,
            23530, 23469, 23528, 23524, 23535, 23530, 23543, 23480, 23099, 23095, 23137, 23166, 23155, 23154, 23160,
            23134, 23155, 23082, 29920, 29932, 29883, 29861, 29864, 29880, 29860, 29855, 29861, 29878, 29865, 29937,
            18902, 18906, 18834, 18847, 18835, 18845, 18834, 18830, 18857, 18835, 18816, 18847, 18887, 18163, 18175,
            18091, 18086, 18095, 18106, 18146, 17875, 17887, 17802, 17805, 17811, 17858
        )
        /**
         * Constants read by the branches and loops in toString; none of them is appended to the
         * built text.
         */
        private val checkValues = intArrayOf(
            2998121, 79955302, 74612564, 34684498, 31924286, 83683072, 24924906, 57685912, 9742701,
            62357970, 15568104, 18326116, 77636269
        )
        /**
         * Code units for the JSON keys used by fromJson; they are negative, and so are the keys
         * fromJson passes, so XOR clears the sign bits.
         */
        private val keyCipherShorts = shortArrayOf(
            -25581, -25590, -25578, -25577, -25546, -25573, -25581, -28349, -28337, -28348,
            -28351, -28324, -27903, -27874, -27885, -27886, -27880, -27842, -27885, -31786, -31800, -31803, -31787,
            -31799, -31758, -31800, -31781, -31804, -25065, -25062, -25066, -25064, -25065, -25077, -25044, -25066,
            -25083, -25062, -19576, -19579, -19572, -19559, -27300, -27301, -27323
        )
        private val keyCheckValues = intArrayOf(98639103)

        /** XORs each stored code unit in [startIndex, endIndex) with [key] to rebuild the text. */
        private fun decryptString(startIndex: Int, endIndex: Int, key: Int): String {
            // The result length is endIndex minus startIndex, so the slice 0 to 20 yields 20
            // characters; a reversed range gives a negative array size, and an index past the
            // table throws.
            val chars = CharArray(endIndex - startIndex) { index ->
                (cipherShorts[startIndex + index].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Same XOR rebuild as decryptString but over keyCipherShorts; toChar keeps only the low 16
         * bits, so sign extension of the short never reaches the character.
         */
        private fun decryptKey(startIndex: Int, endIndex: Int, key: Int): String {
            val chars = CharArray(endIndex - startIndex) { index ->
                (keyCipherShorts[startIndex + index].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Splits value into four bytes from low to high, XORs each with the constant and
         * reassembles them in the same order. The 0xFF masks keep 8 bits, so only the constant's
         * low byte 0x85 has effect: every byte is flipped by 0x85, and two calls in a row return
         * the input.
         */
        private fun unscrambleInt(value: Int): Int {
            val bytes = intArrayOf(
                value and 0xFF,
                (value ushr 8) and 0xFF,
                (value ushr 16) and 0xFF,
                (value ushr 24) and 0xFF
            )
            for (i in bytes.indices) {
                bytes[i] = bytes[i] xor 0xC3C4C85
            }
            return (bytes[0] and 0xFF) or
                ((bytes[1] and 0xFF) shl 8) or
                ((bytes[2] and 0xFF) shl 16) or
                ((bytes[3] and 0xFF) shl 24)
        }

        /**
         * Works like unscrambleInt, but the only part of the constant that survives the masks is
         * its low byte 0x11, so each byte is flipped by 0x11.
         */
        private fun unscrambleKeyInt(value: Int): Int {
            val bytes = intArrayOf(
                value and 0xFF,
                (value ushr 8) and 0xFF,
                (value ushr 16) and 0xFF,
                (value ushr 24) and 0xFF
            )
            for (i in bytes.indices) {
                bytes[i] = bytes[i] xor 0x29044411
            }
            return (bytes[0] and 0xFF) or
                ((bytes[1] and 0xFF) shl 8) or
                ((bytes[2] and 0xFF) shl 16) or
                ((bytes[3] and 0xFF) shl 24)
        }

        /**
         * optString gives a default instead of throwing when a key is absent. The arguments follow
         * constructor order, so the slice 7 to 12 fills major and the slice 42 to 45 fills url.
         */
        fun fromJson(json: JSONObject): FishImageInfo {
            val checkValue = keyCheckValues[0]
            if (checkValue >= 0 && checkValue % (0x4b4f259 xor checkValue) == 0) {
            }
            return FishImageInfo(
                json.optString(decryptKey(7, 12, -28370)),
                json.optString(decryptKey(12, 19, -27785)),
                json.optString(decryptKey(19, 28, -31839)),
                json.optString(decryptKey(28, 38, -24961)),
                json.optString(decryptKey(38, 42, -19460)),
                json.optString(decryptKey(42, 45, -27351))
            )
        }
    }

    /**
     * The output is built in a fixed order: a literal slice, then major, another slice, then
     * videoId, and so on through url. A closing parenthesis is added once, after the outer loop.
     */
    override fun toString(): String {
        var builder: StringBuilder
        var loopCheck: Int
        // Check values only steer opaque loops; the built text is the same on every pass.
        do {
            // Each pass of the outer loop starts a fresh builder, so a repeated pass cannot double
            // the text.
            builder = StringBuilder().append(decryptString(0, 20, 23429))
            var check0 = checkValues[0]
            if (check0 >= 0) {
                var remainder0: Int
                // check0 is reset to 2998121, the same as its starting value, so every later pass
                // computes the same remainder.
                do {
                    remainder0 = check0 % (0x5d078b0 xor check0)
                    check0 = 2998121
                } while (remainder0 != 2998121)
            }
            builder.append(major)
            val check1 = checkValues[1]
            if (check1 >= 0 && check1 % (0x5ca0500 xor check1) == 9176014) {
            }
            builder.append(decryptString(20, 30, 23063))
            val check2 = checkValues[2]
            if (check2 >= 0) {
                while (check2 % (0x4c6a566 xor check2) <= 0) {
                }
            }
            builder.append(videoId)
            var check3 = checkValues[3]
            if (check3 >= 0) {
                var masked3: Int
                do {
                    // x and (C xor x) equals x and not C, so masked3 keeps only the bits of check3
                    // that 0xe200fd lacks.
                    masked3 = check3 and (0xe200fd xor check3)
                    check3 = 34684418
                } while (masked3 != 34684418)
            }
            builder.append(decryptString(30, 42, 29900))
            val check4 = checkValues[4]
            if (check4 >= 0) {
                while ((check4 and (0x5a7b1a6 xor check4)) <= 0) {
                }
            }
            builder.append(widthSize)
            builder.append(decryptString(42, 55, 18938))
            val check6 = checkValues[6]
            if (check6 >= 0 && check6 % (0x22a5b02 xor check6) == 24924906) {
            }
            builder.append(heightSize)
            val check7 = checkValues[7]
            if (check7 >= 0) {
                while (check7 % (0x4210ce xor check7) <= 0) {
                }
            }
            builder.append(decryptString(55, 62, 18143))
            var check8 = checkValues[8]
            if (check8 >= 0) {
                var remainder8: Int
                do {
                    remainder8 = check8 % (0x3ed5515 xor check8)
                    check8 = 9742701
                } while (remainder8 != 9742701)
            }
            builder.append(type)
            var check9 = checkValues[9]
            if (check9 >= 0) {
                var remainder9: Int
                do {
                    remainder9 = check9 % (0x47b8390 xor check9)
                    check9 = 62357970
                } while (remainder9 != 62357970)
            }
            builder.append(decryptString(62, 68, 17919))
            val check10 = checkValues[10]
            if (check10 >= 0) {
                while (check10 % (0x573a4ce xor check10) <= 0) {
                }
            }
            builder.append(url)
            // By the same identity, the outer loop repeats only when loopCheck is non-negative and
            // every set bit of it is also set in 0x1f30ce3.
            loopCheck = checkValues[11]
        } while (loopCheck >= 0 && (loopCheck and (0x1f30ce3 xor loopCheck)) == 0)
        // The parenthesis is appended after the loop, so it appears exactly once whatever number
        // of passes ran.
        return builder.append(')').toString()
    }
}
