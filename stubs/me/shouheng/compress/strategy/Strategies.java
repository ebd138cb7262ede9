// Stand-in for me.shouheng.compress.strategy.Strategies of Compressor (com.github.Shouheng88:compressor), whose
// served Kotlin object has no static compressor() for Java.
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public class Strategies {

    public static Compressor compressor() {
        return new Compressor();
    }
}
