#!/bin/bash
# Run the workbench example: assemble the workbench from BUILD_DIR/ewb (filled by Maven, see pom.xml),
# build the example's bundles (bundles/*), and start the workbench twice under Xvfb with the
# 003_ui and 004_ui plug-ins:
#   run-plain:     no factory contributed (start, log, trace, default editor, URI and image jobs)
#   run-factories: with the example's factories (fragment example.workbench.factories)
# Each run's bundle writes BUILD_DIR/ewb/<run>/report.txt; both reports are printed.
#   usage: run-example.sh [BUILD_DIR]   (default: workbench/target)
HERE=$(cd "$(dirname "$0")" && pwd)
EWB=$(cd "${1:-$HERE/target}" && pwd)/ewb
set -e
$HERE/ewb/assemble.sh $EWB
rm -rf $EWB/bundles; mkdir -p $EWB/bundles
for b in $HERE/bundles/*; do $HERE/ewb/bundle.sh $b $EWB/eclipse/plugins $EWB/bundles/$(basename $b)_1.0.0.jar; done
B=$EWB/bundles
# the plug-ins' trace levels: Eclipse debug options (Trace reads <plugin id>/debug/tracelevel)
cat > $EWB/trace.options <<O
com.ibm.systemz.cobol.editor.ui/debug/tracelevel=2
com.ibm.systemz.pl1.editor.ui/debug/tracelevel=1
O
export EWB_VMARGS="-Dosgi.debug=$EWB/trace.options"
set +e; RC=0
$HERE/ewb/launch.sh $EWB $EWB/run-plain $B/com.ibm.systemz.cobol.editor.core_1.0.0.jar \
  $B/com.ibm.systemz.pl1.editor.core2_1.0.0.jar $B/example.workbench_1.0.0.jar || RC=$?
$HERE/ewb/launch.sh $EWB $EWB/run-factories $B/com.ibm.systemz.cobol.editor.core_1.0.0.jar \
  $B/com.ibm.systemz.pl1.editor.core2_1.0.0.jar $B/example.workbench_1.0.0.jar $B/example.workbench.factories_1.0.0.jar || RC=$?
for r in run-plain run-factories; do
  echo "== $r (console: $EWB/$r/console.log)"
  cat $EWB/$r/report.txt 2>/dev/null || { echo "no report"; RC=1; }
done
echo "== trace written by the COBOL plug-in (run-factories console)"
grep -h "copybookFactory" $EWB/run-factories/console.log
exit $RC
