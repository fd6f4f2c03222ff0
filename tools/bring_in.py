#!/usr/bin/env python3
"""Dev-time helper: finds the files of src/main/java that compile, by building until the build passes and
listing each file that the compilers reject (or crash on) in build-excludes.txt, under its part's heading.
Lines already in build-excludes.txt stay. usage: python3 tools/bring_in.py [max rounds]"""
import json, os, re, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PARTS = os.environ.get('PARTS_MD', os.path.join(ROOT, '..', 'shared', 'PARTS.md'))
FILE = re.compile(r'target/src-main/([^\s:\[\]]+?\.(?:kt|java))')

def parts():
    owner, names, cur = {}, {}, None
    for l in open(PARTS):
        m = re.match(r'## (P\d+) (.*)', l)
        if m: cur = m.group(1); names[cur] = m.group(2).strip(); continue
        if cur:
            for f in re.findall(r'`([^`]+)`', l): owner[f] = cur
    return owner, names

def part_of(rel, owner):
    d = os.path.dirname(rel)
    while d:
        if d in owner: return owner[d]
        d = d.rsplit('/', 1)[0] if '/' in d else ''
    return 'P00'

def read(path):
    kept, auto = [], set()
    section = None
    for l in open(path):
        l = l.rstrip('\n')
        if l.startswith('# ==') : section = l
        if section and 'not yet brought in' in section and l and not l.startswith('#'): auto.add(l)
        elif not (section and 'not yet brought in' in section): kept.append(l)
    return kept, auto

def write(path, kept, auto, owner, names):
    while kept and not kept[-1].strip(): kept.pop()
    out = kept + ['']
    by = {}
    for f in sorted(auto): by.setdefault(part_of(f, owner), []).append(f)
    for p in sorted(by):
        out.append(f'# == {names.get(p, p)}: not yet brought in (does not compile yet)')
        out += by[p] + ['']
    open(path, 'w').write('\n'.join(out))

def drop_stale_classes():
    """Removes the classes of earlier rounds from target/classes (the AARs' classes stay), so that a file taken
    out of the build can't be seen by the next round."""
    target = os.path.join(ROOT, 'target')
    keep = set()
    for d in ('main', 'test'):
        base = os.path.join(target, 'aars', d)
        if not os.path.isdir(base): continue
        for aar in os.listdir(base):
            libs = os.path.join(base, aar, 'libs')
            jars = [os.path.join(base, aar, 'classes.jar')] + ([os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else [])
            for j in jars:
                if os.path.isfile(j):
                    keep.update(subprocess.run(['unzip', '-Z1', j], capture_output=True, text=True).stdout.split())
    classes = os.path.join(target, 'classes')
    for dp, dn, fn in os.walk(classes):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), classes)
            if f.endswith('.class') and rel not in keep: os.remove(os.path.join(dp, f))

def main():
    owner, names = parts()
    ex = os.path.join(ROOT, 'build-excludes.txt')
    rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 50
    for r in range(rounds):
        kept, auto = read(ex)
        t = time.time()
        drop_stale_classes()
        p = subprocess.run(['mvn', '-B', '-ntp', '-o', 'compile', '-Dkotlin.compiler.incremental=false'], cwd=ROOT,
                           capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx10g')))
        log = p.stdout + p.stderr
        open(os.path.join(ROOT, 'target', 'bring_in_last.log'), 'w').write(log)
        if p.returncode == 0:
            print(f'round {r}: build passes ({time.time() - t:.0f}s)'); return 0
        bad = set()
        for line in log.splitlines():
            if line.startswith('[ERROR]') or line.startswith('e: ') or 'Somewhere in file' in line or 'File being compiled' in line:
                for m in FILE.finditer(line): bad.add(m.group(1))
        bad -= auto
        print(f'round {r}: {len(bad)} more files out ({time.time() - t:.0f}s)', flush=True)
        if not bad:
            print('build fails without naming a file; see target/bring_in_last.log'); return 1
        write(ex, kept, auto | bad, owner, names)
    return 1

if __name__ == '__main__':
    sys.exit(main())
