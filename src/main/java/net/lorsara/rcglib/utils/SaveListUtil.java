/*
 * Provides small fixed-size holders. The Two to Five classes keep values set once in the
 * constructor, and the Cache classes fill each slot lazily from its own supplier on first read.
 * Each slot's emptiness is tested by comparing with null, so a stored null counts as empty. In the
 * caches, reads and invalidation act per slot, so clearing one value leaves the others cached, and
 * only that slot's supplier runs again on the next read.
 */
package net.lorsara.rcglib.utils;

import java.util.function.Supplier;

public class SaveListUtil {

    /**
     * Both fields are final, so a Two never changes after it is built; null is accepted for either
     * value.
     */
    public static class Two<V1,V2>{
        private final V1 value1;
        private final V2 value2;

        public Two(V1 value1, V2 value2) {
            this.value1 = value1;
            this.value2 = value2;
        }

        /**
         * True when value1 was given as null; because the field is final, the answer never changes
         * for this instance.
         */
        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public V1 getValue1() {
            return value1;
        }

        public V2 getValue2() {
            return value2;
        }
    }

    /**
     * Same pattern as Two with a third slot; each isVnEmpty check looks only at its own value.
     */
    public static class Three<V1,V2,V3>{
        private final V1 value1;
        private final V2 value2;
        private final V3 value3;

        public Three(V1 value1, V2 value2, V3 value3) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
        }
        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public boolean isV3Empty(){
            return value3 == null;
        }

        public V1 getValue1() {
            return value1;
        }

        public V2 getValue2() {
            return value2;
        }

        public V3 getValue3() {
            return value3;
        }
    }

    /**
     * Four final values; the getters return the stored references as they are, so mutable contents
     * can still be changed through them.
     */
    public static class Four<V1,V2,V3,V4>{
        private final V1 value1;
        private final V2 value2;
        private final V3 value3;
        private final V4 value4;

        public Four(V1 value1, V2 value2, V3 value3,V4 value4) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
        }
        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public boolean isV3Empty(){
            return value3 == null;
        }

        public boolean isV4Empty(){
            return value4 == null;
        }

        public V1 getValue1() {
            return value1;
        }

        public V2 getValue2() {
            return value2;
        }

        public V3 getValue3() {
            return value3;
        }

        public V4 getValue4() {
            return value4;
        }
    }

    /**
     * Five final values with a null test per slot, following the same rules as the smaller
     * holders.
     */
    public static class Five<V1,V2,V3,V4,V5>{
        private final V1 value1;
        private final V2 value2;
        private final V3 value3;
        private final V4 value4;
        private final V5 value5;

        public Five(V1 value1, V2 value2, V3 value3,V4 value4,V5 value5) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
        }

        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public boolean isV3Empty(){
            return value3 == null;
        }

        public boolean isV4Empty(){
            return value4 == null;
        }

        public boolean isV5Empty(){
            return value5 == null;
        }

        public V1 getValue1() {
            return value1;
        }

        public V2 getValue2() {
            return value2;
        }

        public V3 getValue3() {
            return value3;
        }

        public V4 getValue4() {
            return value4;
        }

        public V5 getValue5() {
            return this.value5;
        }
    }

    /**
     * Keeps one value produced on demand; the supplier is stored and can be called many times over
     * the cache's life.
     */
    public static class OneCache<V1>{
        private V1 value1;
        private Supplier<V1> supplier1;

        public OneCache(Supplier<V1> supplier1) {
            this.supplier1 = supplier1;
        }

        /**
         * Calls the supplier only while value1 is null. For example, the first read runs supplier1
         * and stores its result, and a second read returns that stored result without calling it.
         * If the supplier returns null, nothing is kept and every read calls it again.
         */
        public V1 getValue1(){
            if (value1 == null)
                value1 = supplier1.get();
            return value1;
        }

        /**
         * Drops the stored value so the next getValue1 calls the supplier again; the supplier
         * itself is kept.
         */
        public void invalidate1(){
            this.value1 = null;
        }

        /**
         * Reports only whether a value is currently held, so it is true before the first read and
         * after invalidate1, and it never triggers the supplier.
         */
        public boolean isV1Empty(){
            return value1 == null;
        }
    }

    /**
     * Two independent lazy slots, each with its own supplier; reading or invalidating one has no
     * effect on the other.
     */
    public static class TwoCache<V1,V2>{
        private V1 value1;
        private Supplier<V1> supplier1;
        private V2 value2;
        private Supplier<V2> supplier2;

        public TwoCache(Supplier<V1> supplier1, Supplier<V2> supplier2) {
            this.supplier1 = supplier1;
            this.supplier2 = supplier2;
        }

        public V1 getValue1(){
            if (value1 == null)
                value1 = supplier1.get();
            return value1;
        }

        public void invalidate1(){
            this.value1 = null;
        }

        /**
         * Same lazy rule as getValue1, but for slot two, so supplier2 runs at most once until
         * invalidate2 is called or it returns null.
         */
        public V2 getValue2(){
            if (value2 == null)
                value2 = supplier2.get();
            return value2;
        }

        public void invalidate2(){
            this.value2 = null;
        }

        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }
    }

    /**
     * Three lazy slots following the TwoCache rules, each filled and cleared on its own.
     */
    public static class ThreeCache<V1,V2,V3>{
        private V1 value1;
        private Supplier<V1> supplier1;
        private V2 value2;
        private Supplier<V2> supplier2;
        private V3 value3;
        private Supplier<V3> supplier3;

        public ThreeCache(Supplier<V1> supplier1, Supplier<V2> supplier2, Supplier<V3> supplier3) {
            this.supplier1 = supplier1;
            this.supplier2 = supplier2;
            this.supplier3 = supplier3;
        }

        public V1 getValue1(){
            if (value1 == null)
                value1 = supplier1.get();
            return value1;
        }

        public void invalidate1(){
            this.value1 = null;
        }

        public V2 getValue2(){
            if (value2 == null)
                value2 = supplier2.get();
            return value2;
        }

        public void invalidate2(){
            this.value2 = null;
        }

        /**
         * Only this read can run supplier3; constructing the cache calls none of the suppliers.
         */
        public V3 getValue3(){
            if (value3 == null)
                value3 = supplier3.get();
            return value3;
        }

        public void invalidate3(){
            this.value3 = null;
        }

        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public boolean isV3Empty(){
            return value3 == null;
        }
    }

    /**
     * Four lazy slots; as in the other caches, building one costs nothing until a getter is first
     * called.
     */
    public static class FourCache<V1,V2,V3,V4>{
        private V1 value1;
        private Supplier<V1> supplier1;
        private V2 value2;
        private Supplier<V2> supplier2;
        private V3 value3;
        private Supplier<V3> supplier3;
        private V4 value4;
        private Supplier<V4> supplier4;

        public FourCache(Supplier<V1> supplier1, Supplier<V2> supplier2, Supplier<V3> supplier3, Supplier<V4> supplier4) {
            this.supplier1 = supplier1;
            this.supplier2 = supplier2;
            this.supplier3 = supplier3;
            this.supplier4 = supplier4;
        }

        public V1 getValue1(){
            if (value1 == null)
                value1 = supplier1.get();
            return value1;
        }

        public void invalidate1(){
            this.value1 = null;
        }

        public V2 getValue2(){
            if (value2 == null)
                value2 = supplier2.get();
            return value2;
        }

        public void invalidate2(){
            this.value2 = null;
        }

        public V3 getValue3(){
            if (value3 == null)
                value3 = supplier3.get();
            return value3;
        }

        public void invalidate3(){
            this.value3 = null;
        }

        public V4 getValue4(){
            if (value4 == null)
                value4 = supplier4.get();
            return value4;
        }

        /**
         * Clears slot four only; values already held in slots one to three stay cached.
         */
        public void invalidate4(){
            this.value4 = null;
        }

        public boolean isV1Empty(){
            return value1 == null;
        }

        public boolean isV2Empty(){
            return value2 == null;
        }

        public boolean isV3Empty(){
            return value3 == null;
        }

        /**
         * True while slot four holds nothing, whether it was never read, was invalidated, or was
         * last filled with null.
         */
        public boolean isV4Empty(){
            return value4 == null;
        }
    }
}
