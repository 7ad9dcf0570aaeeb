#!/bin/bash
# Assemble an Eclipse 4.34 IDE workbench from the jars Maven copied into EWB_DIR/deps (see ../pom.xml):
# EWB_DIR/eclipse/plugins = those jars, with the plain (non-OSGi) ones e4 CSS needs wrapped into bundles
# by bnd (EWB_DIR/tools/bnd.jar). Run again, it starts afresh from deps/.
#   usage: assemble.sh EWB_DIR        (EWB_DIR is e.g. workbench/target/ewb)
set -e
EWB_DIR=$(cd "${1:?usage: assemble.sh EWB_DIR}" && pwd)
P=$EWB_DIR/eclipse/plugins; W=$EWB_DIR/wrap
rm -rf $EWB_DIR/eclipse $W; mkdir -p $P $W
cp $EWB_DIR/deps/*.jar $P/
wrap() { # jar bsn version [export]
  local in=$P/$1 bsn=$2 ver=$3 exp=${4:-"*;version=$3"}; [ -f $in ] || return 0
  cat > $W/$bsn.bnd <<B
Bundle-SymbolicName: $bsn
Bundle-Version: $ver
Export-Package: $exp
Import-Package: !java.*, *;resolution:=optional
-nouses: true
-noextraheaders: true
B
  java -jar $EWB_DIR/tools/bnd.jar wrap -b $bsn -v $ver -p $W/$bsn.bnd -o $W/$bsn-$ver.jar $in > /dev/null
  rm $in; cp $W/$bsn-$ver.jar $P/
}
# symbolic names as org.eclipse.e4.ui.css.core asks for them (Require-Bundle: org.apache.batik.css)
wrap batik-css-1.17.jar          org.apache.batik.css       1.17.0
wrap batik-util-1.17.jar         org.apache.batik.util      1.17.0
wrap batik-i18n-1.17.jar         org.apache.batik.i18n      1.17.0
wrap batik-constants-1.17.jar    org.apache.batik.constants 1.17.0
wrap xmlgraphics-commons-2.9.jar org.apache.xmlgraphics     2.9.0
wrap commons-logging-1.0.4.jar   org.apache.commons.logging 1.0.4
wrap xml-apis-ext-1.3.04.jar     org.w3c.css.sac            1.3.0 "org.w3c.css.sac*;version=1.3.0,org.w3c.dom.*;version=1.0.0"
wrap commons-jxpath-1.3.jar      org.apache.commons.jxpath  1.3.0
rm -f $P/batik-shared-resources-*.jar $P/animal-sniffer-annotations-*.jar
echo "assembled $(ls $P | wc -l) bundles in $P"
