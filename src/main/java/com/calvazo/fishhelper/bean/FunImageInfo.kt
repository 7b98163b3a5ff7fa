/*
 * Holds an image reference with its width and height as nullable text, read from a JSONObject and
 * rendered as text. fromJson looks up three entries under keys that decryptKey rebuilds from
 * keyCipherShorts. toString joins literal slices that decryptString rebuilds from cipherShorts
 * with the three properties in declaration order. Both rebuilds XOR each stored code unit with the
 * key given for its slice, so index ranges and keys must stay paired with their tables. The check
 * tables only steer loops and never enter a result.
 */
package com.calvazo.fishhelper.bean

import org.json.JSONObject

data class FunImageInfo(val image: String?, val width: String?, val height: String?) {

    companion object {

        /**
         * Three consecutive slices, 0 to 19, 19 to 27 and 27 to 36, each with its own key, supply
         * the literal text of toString.
         */
        private val cipherShorts = shortArrayOf(
            21256, 21307, 21280, 21255, 21283, 21295, 21289, 21291, 21255, 21280, 21288, 21281,
            21350, 21287, 21283, 21295, 21289, 21291, 21363, 30213, 30217, 30302, 30272, 30285, 30301, 30273, 30228,
            22819, 22831, 22887, 22890, 22886, 22888, 22887, 22907, 22834
        )
        /**
         * Constants read by toString at positions 0, 1, 2, 5 and 6 to steer its loops.
         */
        private val checkValues = intArrayOf(13450752, 38451500, 36614457, 9853628, 34429032, 69403531, 59007294)
        /**
         * Code units for the three JSON keys; fromJson reads the slices 7 to 12, 12 to 17 and 17
         * to 23, in constructor order.
         */
        private val keyCipherShorts = shortArrayOf(
            -26609, -26602, -26614, -26613, -26582, -26617, -26609, -25681, -25685, -25689,
            -25695, -25693, -26995, -26989, -26978, -26994, -26990, -20250, -20245, -20249, -20247, -20250, -20230
        )
        private val keyCheckValues = intArrayOf(75627548)

        /** XORs each stored code unit in [startIndex, endIndex) with [key] to rebuild the text. */
        private fun decryptString(startIndex: Int, endIndex: Int, key: Int): String {
            // A slice of 0 to 19 yields 19 characters, and toChar cuts each XOR result to its low
            // 16 bits.
            val chars = CharArray(endIndex - startIndex) { index ->
                (cipherShorts[startIndex + index].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Like decryptString but over keyCipherShorts, whose negative entries meet negative keys,
         * so the sign bits cancel in the XOR.
         */
        private fun decryptKey(startIndex: Int, endIndex: Int, key: Int): String {
            val chars = CharArray(endIndex - startIndex) { index ->
                (keyCipherShorts[startIndex + index].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Only the constant's low byte 0x5C survives the 0xFF masks, so each of the four bytes is
         * flipped by 0x5C, and a second call restores the input.
         */
        private fun unscrambleInt(value: Int): Int {
            val bytes = intArrayOf(
                value and 0xFF,
                (value ushr 8) and 0xFF,
                (value ushr 16) and 0xFF,
                (value ushr 24) and 0xFF
            )
            for (i in bytes.indices) {
                bytes[i] = bytes[i] xor 0x1FD7725C
            }
            return (bytes[0] and 0xFF) or
                ((bytes[1] and 0xFF) shl 8) or
                ((bytes[2] and 0xFF) shl 16) or
                ((bytes[3] and 0xFF) shl 24)
        }

        /**
         * Same byte-wise scheme as unscrambleInt, but the surviving low byte of the constant is
         * 0x77.
         */
        private fun unscrambleKeyInt(value: Int): Int {
            val bytes = intArrayOf(
                value and 0xFF,
                (value ushr 8) and 0xFF,
                (value ushr 16) and 0xFF,
                (value ushr 24) and 0xFF
            )
            for (i in bytes.indices) {
                bytes[i] = bytes[i] xor 0x93F2E77
            }
            return (bytes[0] and 0xFF) or
                ((bytes[1] and 0xFF) shl 8) or
                ((bytes[2] and 0xFF) shl 16) or
                ((bytes[3] and 0xFF) shl 24)
        }

        /**
         * The loop before the lookup only computes remainders. The object comes solely from three
         * optString reads, which return a default instead of throwing when a key is absent.
         */
        fun fromJson(json: JSONObject): FunImageInfo {
            var checkValue = keyCheckValues[0]
            if (checkValue >= 0) {
                var remainder: Int
                do {
                    // After the first pass checkValue becomes 23186280, so every later pass
                    // divides that same number.
                    remainder = checkValue % (0x511e446 xor checkValue)
                    checkValue = 23186280
                } while (remainder != 23186280)
            }
            return FunImageInfo(
                json.optString(decryptKey(7, 12, -25658)),
                json.optString(decryptKey(12, 17, -26886)),
                json.optString(decryptKey(17, 23, -20338))
            )
        }
    }

    /**
     * The output order is a slice, then image, a slice, then width, a slice, then height, and
     * finally the closing parenthesis inside the loop.
     */
    override fun toString(): String {
        var builder: StringBuilder
        var loopCheck: Int
        // Check values only steer opaque loops; the built text is the same on every pass.
        do {
            // A new builder on every pass keeps a repeated pass from stacking text onto the
            // previous one.
            builder = StringBuilder().append(decryptString(0, 19, 21326))
            var check0 = checkValues[0]
            if (check0 >= 0) {
                var masked0: Int
                do {
                    // x and (C xor x) equals x and not C, so masked0 keeps only the bits of check0
                    // that 0x2825492 lacks.
                    masked0 = check0 and (0x2825492 xor check0)
                    check0 = 5057024
                } while (masked0 != 5057024)
            }
            builder.append(image)
            var check1 = checkValues[1]
            if (check1 >= 0) {
                var remainder1: Int
                do {
                    remainder1 = check1 % (0x58ec517 xor check1)
                    check1 = 38451500
                } while (remainder1 != 38451500)
            }
            builder.append(decryptString(19, 27, 30249))
            var check2 = checkValues[2]
            if (check2 >= 0) {
                var remainder2: Int
                do {
                    remainder2 = check2 % (0x48a2670 xor check2)
                    check2 = 36614457
                } while (remainder2 != 36614457)
            }
            builder.append(width)
            builder.append(decryptString(27, 36, 22799))
            builder.append(height)
            val check5 = checkValues[5]
            if (check5 >= 0) {
                while ((check5 and (0x530230c xor check5)) <= 0) {
                }
            }
            // The parenthesis is appended inside the loop here, and it still appears once because
            // each pass starts from a new builder.
            builder.append(')')
            // The outer loop repeats only when loopCheck is non-negative and every set bit of it
            // is also set in 0x4dc33cc.
            loopCheck = checkValues[6]
        } while (loopCheck >= 0 && (loopCheck and (0x4dc33cc xor loopCheck)) == 0)
        return builder.toString()
    }
}
