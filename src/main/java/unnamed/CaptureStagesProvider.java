package unnamed;

import java.util.List;

/**
 * Provides a list of capture stages.
 */
public interface CaptureStagesProvider {
  /**
   * Returns the list of capture stages.
   *
   * @return The list of capture stages.
   */
  List<CaptureStage> getCaptureStages();
}
