package app.experiments;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the A/B testing SDK's experiment manager: keeps the experiments last set. */
public class ExperimentManager {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    public void updateExperiments(List<Map<String, String>> replacement) throws ExperimentException {
        experiments.clear();
        experiments.addAll(replacement);
    }
}
