#!/usr/bin/env python3
"""Minimal manifest merger: app manifest + the AARs' manifests -> merged manifest (what Robolectric reads
as android_merged_manifest). usage: merge-manifest.py APP_MANIFEST OUT AAR_MANIFEST...
Takes from each library, in order: <uses-permission>, <uses-permission-sdk-23>, <permission>, <uses-feature>,
<queries>, and <application> children (<activity> <activity-alias> <service> <receiver> <provider>
<meta-data> <uses-library>), first one of a name wins, except that <meta-data> children of a component
already present are added to it (androidx.startup's InitializationProvider collects every library's
initializer this way). ${applicationId} -> app package; '.Name' -> library package + '.Name';
tools:node="remove" elements are dropped, other tools:* attributes removed. No placeholders besides
${applicationId}, no <uses-sdk> merging, no priority rules beyond 'app first'."""
import sys, xml.etree.ElementTree as ET
A = 'http://schemas.android.com/apk/res/android'; T = 'http://schemas.android.com/tools'
ET.register_namespace('android', A); ET.register_namespace('tools', T)
NAME = f'{{{A}}}name'
app_path, out = sys.argv[1], sys.argv[2]
app = ET.parse(app_path); root = app.getroot(); pkg = root.get('package')
application = root.find('application')
if application is None: application = ET.SubElement(root, 'application')
TOP = ('uses-permission', 'uses-permission-sdk-23', 'permission', 'uses-feature')
COMP = ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library')
def clean(el, libpkg):
    for e in el.iter():
        for k in list(e.attrib):
            v = e.attrib[k]
            if k.startswith(f'{{{T}}}'): del e.attrib[k]; continue
            v = v.replace('${applicationId}', pkg)
            if k == NAME and v.startswith('.') and e.tag in COMP: v = libpkg + v
            e.attrib[k] = v
    return el
def removed(el): return el.get(f'{{{T}}}node') == 'remove'
top_names = {(e.tag, e.get(NAME)) for e in root if e.tag in TOP}
comps = {(e.tag, e.get(NAME)): e for e in application if e.tag in COMP}
for lib in sys.argv[3:]:
    try: lroot = ET.parse(lib).getroot()
    except (OSError, ET.ParseError): continue
    lpkg = lroot.get('package', '')
    for e in lroot:
        if removed(e): continue
        if e.tag in TOP and (e.tag, e.get(NAME)) not in top_names:
            top_names.add((e.tag, e.get(NAME))); root.insert(list(root).index(application), clean(e, lpkg))
        elif e.tag == 'queries':
            root.insert(list(root).index(application), clean(e, lpkg))
    la = lroot.find('application')
    if la is None: continue
    for e in la:
        if e.tag not in COMP or removed(e): continue
        clean(e, lpkg); key = (e.tag, e.get(NAME))
        if key not in comps:
            comps[key] = e; application.append(e)
        else:
            have = {m.get(NAME) for m in comps[key] if m.tag == 'meta-data'}
            for m in e:
                if m.tag == 'meta-data' and m.get(NAME) not in have and not removed(m):
                    comps[key].append(m)
clean(root, pkg)
ET.indent(app) if hasattr(ET, 'indent') else None
app.write(out, encoding='utf-8', xml_declaration=True)
