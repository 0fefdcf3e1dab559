package de.lormetia.basics.datetime.time;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hilfsklasse zum Messen der Laufzeiten in unterschiedlichen
 * "Phasen" des Programmablaufs.
 */
public class TimeMeasurement {
    /**
     * Name der "Phase", wenn gerade von außen gesehen nicht
     * eine der Phasen, die beim Vorbereitungszeitpunkt bekannt
     * sind, dauert, sondern irgendwas anderes (Abspeichern,
     *  irgendwelche Hilfsberechnungen, ...
     */
    static final String IDLE = "___idle___";


    /**
     * Liste der Phasennamen, die uebergebenen wurden.
     * Plus IDLE am Anfang.
     */
    private final List<String> phases;
    /**
     * StopWatches fuer die einzelnen Phasen inklusive IDLE. Sie werden
     * erst in addPhases() angelegt.
     */
    private final Map<String, StopWatch> watches;
    /**
     * Name der Phase, die als Letzte gestartet wurde.
     * Wird benoetigt, da beim Stoppen ueber
     * stop(String) genau diese Phase uebergeben
     * werden muss.
     */
    private String nameOfRunningPhase;


    /**
     * The placeholder name is not in phases, so calling start() or stop() before addPhases() fails
     * the checks in the watch helpers.
     */
    public TimeMeasurement() {
        phases = new ArrayList<>();
        phases.add(IDLE);
        watches = new HashMap<>();
        nameOfRunningPhase = "! --- not any phase starte yet --- !";
        /*
         * Die Phase IDLE wird erst in addPhases() gestartet, da erst
         * dort die Stoppuhren angelegt werden.
         */
    }


    // ===============================================
    // Vorbereitung/Initialisierung
    // ===============================================


    public void addPhases(String... phaseNames) {
        List<String> list = CollectionsHelper.stringArrayToList(phaseNames);
        addPhases(list);
    }

    /**
     * IDLE is already in phases, so it cannot be added as a phase name. A repeated call creates
     * fresh watches for every phase, which discards all times measured so far and restarts IDLE.
     */
    public void addPhases(List<String> phaseNames) {
        for (String phaseName : phaseNames) {
            Assure.isFalse("Die Phase '" + phaseName + "' ist bereits bekannt. Dies"
                    , phases.contains(phaseName));
            phases.add(phaseName);
        }
        createWatchesForAllPhases();
        initialStartIdle();
    }

    private void createWatchesForAllPhases() {
        for (String phase : phases) {
            StopWatch watch = new StopWatch();
            // Every watch is stored in stopped state, so only the watch of the current phase ever
            // runs.
            watch.stop();
            watches.put(phase, watch);
        }
    }

    private void initialStartIdle() {
        nameOfRunningPhase = IDLE;
        startWatchForPhase(nameOfRunningPhase);
    }


    // ===============================================
    // Start und Stopp der Phasen (Stoppuhren)
    // ===============================================


    /**
     * Startet die Stoppuhr fuer die Phase phase.
     * Vorher wird die Stoppuhr der zuletzt gestarteten
     * Phase gestoppt.
     * @param phase Fuer diese Phase wird die Stoppuhr gestartet.
     */
    public void start(String phase) {
        // The previous phase is stopped before the name is switched, so exactly one watch runs at
        // any time. Starting the running phase again stops its watch and then restarts it.
        stopWatchForPhase(nameOfRunningPhase);
        nameOfRunningPhase = phase;
        startWatchForPhase(nameOfRunningPhase);
    }

    /**
     * Stoppt den Watch zur Phase phase.
     * @param phase Name der Phase zum Stoppen
     */
    public void stop(String phase) {
        // Only the running phase may be stopped. Control then passes to IDLE, so time between
        // phases is still counted. stop(IDLE) is allowed and restarts IDLE.
        Assure.isEqual("Die Phase '" + phase + "' scheint nicht zu laufen, sondern die Phase '"
                + nameOfRunningPhase + "'. Diese", nameOfRunningPhase, phase);
        start(IDLE);
    }

    private void startWatchForPhase(String phase) {
        Assure.isTrue("Die Phase '" + phase + "' scheint nicht bekannt zu sein. Dies"
                , phases.contains(phase));
        Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies"
                , watches.containsKey(phase));
        StopWatch watch = watches.get(phase);
        watch.restart();
    }

    private void stopWatchForPhase(String phase) {
        Assure.isTrue("Die Phase '" + phase + "' scheint nicht bekannt zu sein. Dies"
                , phases.contains(phase));
        Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies"
                , watches.containsKey(phase));
        StopWatch watch = watches.get(phase);
        watch.stop();
    }


    // ===============================================
    // Erzeugen einer Uebersicht
    // ===============================================


    public Map<String, String> createReport() {
        // The HashMap gives no order, so createReportAsLines walks the phases list instead and
        // puts IDLE first.
        Map<String, String> report = new HashMap<>();
        for (String phase : phases) {
            Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies"
                    , watches.containsKey(phase));
            StopWatch watch = watches.get(phase);
            String runtime = watch.getTime();
            report.put(phase, runtime);
        }
        return report;
    }

    public List<String> createReportAsLines() {
        List<String> lines = new ArrayList<>();
        Map<String, String> runtimeByPhase = createReport();
        for (String phase : phases) {
            String line = phase + "\t" + runtimeByPhase.get(phase);
            lines.add(line);
        }
        return lines;
    }

    public void writeReportToFile(String filename) {
        // The file gets one line per phase, as the phase name, a tab and its runtime, written in
        // UTF-8.
        FileHelper.writeLinesToFile(createReportAsLines(), filename, Charset.UTF_8);
    }

}
