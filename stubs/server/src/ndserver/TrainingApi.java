package ndserver;

/** Trainings and drills. */
class TrainingApi {

    static void register(NDServer server) {
    }
}
