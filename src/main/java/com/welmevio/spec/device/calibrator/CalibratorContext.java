package com.welmevio.spec.device.calibrator;

import com.welmevio.spec.device.Device;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * key-individual / value - Context (attributes map)
 *
 * @see CalibratorContextUtil
 */
class CalibratorContext {
    private CalibratorContext() {
    }

    /**
     * Each thread gets its own CalibratorContext, so calibrations on different threads never see
     * each other's items.
     */
    private static final ThreadLocal context = new ThreadLocal();

    // Device -> LinkedList of CalibratorContextItem
    private Map st = new LinkedHashMap();

    /**
     * Inicia a un nuevo contexto de ejecución.
     * Una manera sencilla de entender esto: vamos a agregar un nuevo elemento a
     * un stack. En vez de crear una instancia del contexto en el stack
     * compartido(heap), usamos una variable de instancia que solamente es valida
     * en el contexto del current thread-current method.
     * Ahora podemos tener varios contextos abiertos, todos independientes, y para
     * cada una de las instancias.
     */
    static void pushContextItem(Device d, CalibratorContextItem ctxt) {
        CalibratorContext cc = (CalibratorContext) context.get();
        if (cc == null) {
            cc = new CalibratorContext();
            context.set(cc);
        }

        // First push for a device creates its stack; addFirst makes the new item the one
        // getCurrentItem returns.
        LinkedList list = (LinkedList) cc.st.get(d);
        if (list == null) {
            list = new LinkedList();
            cc.st.put(d, list);
        }

        list.addFirst(ctxt);
    }

    /**
     * Throws if this thread never pushed for the device, so push and pop must stay paired.
     */
    static CalibratorContextItem popContextItem(Device d) {
        CalibratorContext cc = (CalibratorContext) context.get();
        if (cc == null)
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT1");
        LinkedList list = (LinkedList) cc.st.get(d);
        if (list == null)
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT1");

        if (list.isEmpty()) {
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT");
        }

        CalibratorContextItem retval = (CalibratorContextItem) list.removeFirst();
        // Dropping the emptied stack makes hasContext false again once the outermost start
        // returns.
        if (list.isEmpty())
            cc.st.remove(d);

        return retval;
    }

    static CalibratorContextItem getCurrentItem(Device d) {
        CalibratorContext cc = (CalibratorContext) context.get();
        if (cc == null) {
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT2");
        }

        LinkedList list = (LinkedList) cc.st.get(d);
        if (list == null)
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT2");
        if (list.isEmpty()) {
            throw new RuntimeException("CalibratorContext POPPING UNDEFINED CONTEXT3");
        }

        // Reads the top item without removing it; an inner item hides the outer one until popped.
        return (CalibratorContextItem) list.getFirst();
    }

    public static boolean hasContext(Device d) {
        CalibratorContext cc = (CalibratorContext) context.get();
        // The thread's CalibratorContext stays set after its map empties, so only the device key
        // decides the answer.
        return (cc != null) ? cc.st.containsKey(d) : false;
    }
}
