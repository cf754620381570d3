// Stand-in for the DataTower analytics SDK (ai.datatower.analytics): receives the device's DataTower id.
package ai.datatower.analytics;

public interface OnDataTowerIdListener {
    void onDataTowerIdCompleted(String dataTowerId);
}
