#!/bin/bash
# Start the assembled workbench under its own Xvfb display, with extra bundles, and wait until it exits.
#   usage: launch.sh EWB_DIR RUN_DIR [bundle jar ...]
#   RUN_DIR gets configuration/config.ini (every jar of EWB_DIR/eclipse/plugins plus the given bundles),
#   the workspace ws/ and console.log; the JVM's working directory is RUN_DIR.
#   env: EWB_VMARGS (extra JVM options, e.g. -Dosgi.debug=FILE), EWB_TIMEOUT (seconds, default 300),
#        JAVA (default java). Exit code: the workbench's (124 on timeout).
# The workbench runs until something closes it (a plug-in of the run calls IWorkbench.close()).
EWB_DIR=$(cd "${1:?usage: launch.sh EWB_DIR RUN_DIR [bundle jar ...]}" && pwd); RUN=$2; shift 2
E=$EWB_DIR/eclipse; JAVA=${JAVA:-java}
rm -rf $RUN; mkdir -p $RUN/configuration; RUN=$(cd $RUN && pwd)
# config.ini: every bundle by absolute reference (Maven's file names don't fit the launcher's lookup)
entries=()
for j in $E/plugins/*.jar "$@"; do
  j=$(cd "$(dirname "$j")" && pwd)/$(basename "$j")
  case $(basename $j) in
    org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) ;;   # framework and launcher: not installed as bundles
    org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) entries+=("reference:file:$j@2:start");;
    org.eclipse.core.runtime-*) entries+=("reference:file:$j@start");;
    *) entries+=("reference:file:$j");;
  esac
done
FW=$(ls $E/plugins/org.eclipse.osgi-*.jar)
cat > $RUN/configuration/config.ini <<C
osgi.framework=file:$FW
osgi.bundles=$(IFS=,; echo "${entries[*]}")
osgi.bundles.defaultStartLevel=4
osgi.configuration.cascaded=false
eclipse.application=org.eclipse.ui.ide.workbench
eclipse.ignoreApp=false
osgi.noShutdown=false
C
# a display of its own: Xvfb picks a free number and writes it to fd 3
Xvfb -displayfd 3 -screen 0 1280x900x24 -nolisten tcp 3> $RUN/display > $RUN/xvfb.log 2>&1 & XPID=$!
for i in $(seq 1 50); do [ -s $RUN/display ] && break; sleep 0.1; done
[ -s $RUN/display ] || { echo "Xvfb did not start (see $RUN/xvfb.log)"; kill $XPID 2>/dev/null; exit 1; }
export DISPLAY=:$(cat $RUN/display)
# org.eclipse.equinox.launcher's Main runs the framework and exits the JVM when the workbench closes
(cd $RUN && exec timeout ${EWB_TIMEOUT:-300} $JAVA -Xmx1g $EWB_VMARGS -jar $(ls $E/plugins/org.eclipse.equinox.launcher-*.jar) -framework file:$FW \
   -install $E -configuration $RUN/configuration -data $RUN/ws -clean -consoleLog > $RUN/console.log 2>&1); RC=$?
kill $XPID 2>/dev/null; wait $XPID 2>/dev/null
exit $RC
