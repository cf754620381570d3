/*
 * Returns one first name picked at random from a fixed list.
 */
package com.chat.cora.base.utils;

import java.util.Random;

public final class NameUtil {
    public static String getRandomName() {
        String[] names = {
                "Michael", "James", "John", "David", "Robert",
                "William", "Christopher", "Mary", "Joseph", "Daniel",
                "Matthew", "Richard", "Thomas", "Jennifer",
                "Charles", "Anthony", "Joshua", "Elizabeth",
                "Andrew", "Mark", "Linda", "Steven", "Patricia",
                "Kevin", "Brian", "Jessica", "Jason", "Ryan", "Timothy", "Jacob",
                "Susan", "Sarah", "Lisa", "Barbara", "Ashley", "Nicholas", "Jeffrey", "Paul",
                "Karen", "Jonathan", "Eric", "Kenneth", "Emily", "Kimberly", "Michelle", "Justin",
                "Amanda", "Brandon", "Melissa", "Benjamin", "Stephanie", "Ronald", "Donald"
        };
        Random random = new Random();
        // The bound 53 equals the array length, so each index 0 to 52 is equally likely; adding or
        // removing names requires changing it to match.
        int index = random.nextInt(53);
        return names[index];
    }
}
